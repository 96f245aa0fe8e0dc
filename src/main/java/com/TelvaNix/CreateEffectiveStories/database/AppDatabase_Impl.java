/*
 * Room database implementation that builds, opens and checks a three-table SQLite schema and
 * lazily creates the story DAO. createOpenHelper hands a RoomOpenHelper delegate to the configured
 * open helper factory. The delegate creates the tables when the file is first made, enables
 * foreign keys and starts change tracking on each open, and compares the live schema with the
 * expected one after migration. The tables form a chain Story, Page, ImageOrText, each child keyed
 * to its parent with ON DELETE CASCADE, so deleting a story also removes its pages and their
 * items. clearAllTables empties all three tables and compacts the file.
 */
package com.TelvaNix.CreateEffectiveStories.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO; volatile so the unlocked first read in getStoryDao sees a fully built object
     * published by another thread.
     */
    private volatile StoryDao _storyDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. The first hash string passed at the end is the
        // same string createAllTables stores in room_master_table, and RoomOpenHelper compares
        // them, so a schema change must update both.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the same three tables createAllTables makes; a new entity table has to be
                // added in both places.
                _db.execSQL("DROP TABLE IF EXISTS `Story`");
                _db.execSQL("DROP TABLE IF EXISTS `Page`");
                _db.execSQL("DROP TABLE IF EXISTS `ImageOrText`");
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Tables are created parent first, so each foreign key refers to a table that
                // already exists.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Story` (`storyId` INTEGER NOT NULL, `storyName` TEXT, PRIMARY KEY(`storyId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Page` (`pageId` INTEGER NOT NULL, `storyId` INTEGER NOT NULL, `layoutId` INTEGER NOT NULL, `pagePosition` INTEGER NOT NULL, PRIMARY KEY(`pageId`), FOREIGN KEY(`storyId`) REFERENCES `Story`(`storyId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Indexing the child foreign key column lets parent deletes find child rows for
                // the cascade without scanning the whole table.
                _db.execSQL("CREATE  INDEX `index_Page_storyId` ON `Page` (`storyId`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ImageOrText` (`imageTextId` INTEGER NOT NULL, `pageId` INTEGER NOT NULL, `imageOrText` TEXT, `isImage` INTEGER NOT NULL, PRIMARY KEY(`imageTextId`), FOREIGN KEY(`pageId`) REFERENCES `Page`(`pageId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE  INDEX `index_ImageOrText_pageId` ON `ImageOrText` (`pageId`)");
                // A single fixed row holds the schema identity hash that RoomOpenHelper reads back
                // on later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b6629d38a6704273d71501fe09e8f843\")");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle is stored first so the tracker setup and the callbacks below work
                // through this instance.
                AppDatabase_Impl.this.mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Attaches the tracker from createInvalidationTracker to this connection so
                // changes to the three tables can be observed.
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                // A null callback list means no callbacks were registered, so nothing is
                // forwarded.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Forwards the first creation of the database file to each registered callback.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Builds the expected shape of each table and compares it with what TableInfo.read
                // finds on disk. Any difference in columns, foreign keys or indices throws
                // IllegalStateException naming the table, with the expected and found
                // descriptions.
                final HashMap<String, TableInfo.Column> _columnsStory = new HashMap<String, TableInfo.Column>(2);
                // Column arguments are name, type, not-null flag and primary key position. storyId
                // is key position 1, its sole key column; storyName is nullable and not part of
                // the key.
                _columnsStory.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 1));
                _columnsStory.put("storyName", new TableInfo.Column("storyName", "TEXT", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoStory = new TableInfo("Story", _columnsStory, _foreignKeysStory, _indicesStory);
                final TableInfo _existingStory = TableInfo.read(_db, "Story");
                if (!_infoStory.equals(_existingStory)) {
                    throw new IllegalStateException("Migration didn't properly handle Story(com.TelvaNix.CreateEffectiveStories.model.Story).\n"
                            + " Expected:\n" + _infoStory + "\n"
                            + " Found:\n" + _existingStory);
                }
                final HashMap<String, TableInfo.Column> _columnsPage = new HashMap<String, TableInfo.Column>(4);
                _columnsPage.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 1));
                _columnsPage.put("storyId", new TableInfo.Column("storyId", "INTEGER", true, 0));
                _columnsPage.put("layoutId", new TableInfo.Column("layoutId", "INTEGER", true, 0));
                _columnsPage.put("pagePosition", new TableInfo.Column("pagePosition", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPage = new HashSet<TableInfo.ForeignKey>(1);
                // ForeignKey arguments are parent table, ON DELETE action, ON UPDATE action, child
                // columns and parent columns, matching the Page DDL in createAllTables.
                _foreignKeysPage.add(new TableInfo.ForeignKey("Story", "CASCADE", "NO ACTION", Arrays.asList("storyId"), Arrays.asList("storyId")));
                final HashSet<TableInfo.Index> _indicesPage = new HashSet<TableInfo.Index>(1);
                // Non-unique index, matching the CREATE INDEX statement above.
                _indicesPage.add(new TableInfo.Index("index_Page_storyId", false, Arrays.asList("storyId")));
                final TableInfo _infoPage = new TableInfo("Page", _columnsPage, _foreignKeysPage, _indicesPage);
                final TableInfo _existingPage = TableInfo.read(_db, "Page");
                if (!_infoPage.equals(_existingPage)) {
                    throw new IllegalStateException("Migration didn't properly handle Page(com.TelvaNix.CreateEffectiveStories.model.Page).\n"
                            + " Expected:\n" + _infoPage + "\n"
                            + " Found:\n" + _existingPage);
                }
                final HashMap<String, TableInfo.Column> _columnsImageOrText = new HashMap<String, TableInfo.Column>(4);
                _columnsImageOrText.put("imageTextId", new TableInfo.Column("imageTextId", "INTEGER", true, 1));
                _columnsImageOrText.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 0));
                _columnsImageOrText.put("imageOrText", new TableInfo.Column("imageOrText", "TEXT", false, 0));
                _columnsImageOrText.put("isImage", new TableInfo.Column("isImage", "INTEGER", true, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageOrText = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysImageOrText.add(new TableInfo.ForeignKey("Page", "CASCADE", "NO ACTION", Arrays.asList("pageId"), Arrays.asList("pageId")));
                final HashSet<TableInfo.Index> _indicesImageOrText = new HashSet<TableInfo.Index>(1);
                _indicesImageOrText.add(new TableInfo.Index("index_ImageOrText_pageId", false, Arrays.asList("pageId")));
                final TableInfo _infoImageOrText = new TableInfo("ImageOrText", _columnsImageOrText, _foreignKeysImageOrText, _indicesImageOrText);
                final TableInfo _existingImageOrText = TableInfo.read(_db, "ImageOrText");
                if (!_infoImageOrText.equals(_existingImageOrText)) {
                    throw new IllegalStateException("Migration didn't properly handle ImageOrText(com.TelvaNix.CreateEffectiveStories.model.ImageOrText).\n"
                            + " Expected:\n" + _infoImageOrText + "\n"
                            + " Found:\n" + _existingImageOrText);
                }
            }
        }, "b6629d38a6704273d71501fe09e8f843", "3de8546f6e934e804909a28de19596b7");
        // Registers the Room delegate as the SQLite callback so create, open and upgrade events
        // reach it; the configured name picks the database file.
        final SupportSQLiteOpenHelper.Configuration _config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory supplied in the configuration decides which concrete open helper is used.
        final SupportSQLiteOpenHelper _sqliteOpenHelper = configuration.sqliteOpenHelperFactory.create(_config);
        return _sqliteOpenHelper;
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
        try {
            if (!_supportsDeferForeignKeys) {
                _db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            if (_supportsDeferForeignKeys) {
                // Deferring the checks to commit lets the deletes run without violating
                // constraints partway through.
                _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // Children are deleted before parents: ImageOrText, then Page, then Story.
            _db.execSQL("DELETE FROM `ImageOrText`");
            _db.execSQL("DELETE FROM `Page`");
            _db.execSQL("DELETE FROM `Story`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even if a delete throws; the transaction rolls back unless
            // setTransactionSuccessful was reached.
            super.endTransaction();
            if (!_supportsDeferForeignKeys) {
                // Turns enforcement back on for older versions, outside the transaction, so later
                // writes are checked again.
                _db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // Forces a full write-ahead log checkpoint; the cursor is closed at once because only
            // the side effect is needed.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so the step is skipped when an outer
            // transaction is still open, for example when this method is called from within one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the entity table names exactly, or observers of a table are not
        // notified when it changes.
        return new InvalidationTracker(this, "Story","Page","ImageOrText");
    }

    @Override
    public StoryDao getStoryDao() {
        // Double-checked locking: the outer check skips the lock once the DAO exists, and the
        // inner check stops two racing threads from each creating a StoryDaoImpl.
        if (_storyDao != null) {
            return _storyDao;
        } else {
            synchronized(this) {
                if(_storyDao == null) {
                    _storyDao = new StoryDaoImpl(this);
                }
                return _storyDao;
            }
        }
    }
}
