/*
 * Maps the Story, Page and ImageOrText tables to Story, Page2 and Effect objects through Room's
 * SQLite statement adapters. The constructor builds one adapter per insert, delete and update.
 * Each adapter has a fixed SQL string and a bind method that copies object fields into numbered
 * parameters, and each write method runs one adapter inside its own transaction. The read methods
 * walk a cursor into new objects. loadAllStoryPages builds Book trees in three levels: stories,
 * then their pages as Layer objects through loadPagesForStories, then each page's Effect rows
 * through loadImageOrTextsForPages. Each level fills lists that the level above has already
 * attached, found by id in a shared map.
 */
package com.TelvaNix.CreateEffectiveStories.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.TelvaNix.CreateEffectiveStories.model.Book;
import com.TelvaNix.CreateEffectiveStories.model.Effect;
import com.TelvaNix.CreateEffectiveStories.model.Layer;
import com.TelvaNix.CreateEffectiveStories.model.Page2;
import com.TelvaNix.CreateEffectiveStories.model.Story;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Each adapter field below is built once in the constructor and reused by every call. The adapters
 * are held as raw types, which is what the unchecked suppression covers.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class StoryDaoImpl implements StoryDao {
  // All adapters and queries run against this database, and each write and tree load opens and
  // ends its transaction on it.
  private final RoomDatabase __db;

  // Insert statements use INSERT OR ABORT, so inserting a row whose primary key already exists
  // fails with a constraint error instead of replacing the row.
  private final EntityInsertionAdapter __insertionAdapterOfStory;

  private final EntityInsertionAdapter __insertionAdapterOfPage2;

  private final EntityInsertionAdapter __insertionAdapterOfEffect;

  // Delete statements match on the primary key alone, so every other field of the passed object is
  // ignored.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfStory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPage2;

  // Update statements rewrite every column of the row whose key equals the object's key. If an
  // object's key matches no row, nothing changes and no error is raised.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfStory;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPage2;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfEffect;

  public StoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStory = new EntityInsertionAdapter<Story>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Story`(`storyId`,`storyName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Story value) {
        // Parameter numbers follow the column order in the query: 1 is storyId and 2 is storyName.
        stmt.bindLong(1, value.storyId);
        // A null name is stored as SQL NULL through bindNull instead of going through bindString.
        if (value.storyName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.storyName);
        }
      }
    };
    this.__insertionAdapterOfPage2 = new EntityInsertionAdapter<Page2>(__db) {
      @Override
      public String createQuery() {
        // Page2 objects are stored in the table named Page. All four fields are ints bound as
        // longs, so none of these columns is ever written as NULL from here.
        return "INSERT OR ABORT INTO `Page`(`pageId`,`storyId`,`layoutId`,`pagePosition`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Page2 value) {
        stmt.bindLong(1, value.pageId);
        stmt.bindLong(2, value.storyId);
        stmt.bindLong(3, value.layoutId);
        stmt.bindLong(4, value.pagePosition);
      }
    };
    this.__insertionAdapterOfEffect = new EntityInsertionAdapter<Effect>(__db) {
      @Override
      public String createQuery() {
        // Effect objects go to the ImageOrText table. Only the text column can be NULL, and the
        // boolean flag is written as an integer.
        return "INSERT OR ABORT INTO `ImageOrText`(`imageTextId`,`pageId`,`imageOrText`,`isImage`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Effect value) {
        stmt.bindLong(1, value.imageTextId);
        stmt.bindLong(2, value.pageId);
        if (value.imageOrText == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imageOrText);
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers turn any
        // non-zero value back into true.
        _tmp = value.isImage ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfStory = new EntityDeletionOrUpdateAdapter<Story>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Story` WHERE `storyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Story value) {
        stmt.bindLong(1, value.storyId);
      }
    };
    this.__deletionAdapterOfPage2 = new EntityDeletionOrUpdateAdapter<Page2>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Page` WHERE `pageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Page2 value) {
        stmt.bindLong(1, value.pageId);
      }
    };
    this.__updateAdapterOfStory = new EntityDeletionOrUpdateAdapter<Story>(__db) {
      @Override
      public String createQuery() {
        // The key is bound twice from the same field: parameter 1 sets it and parameter 3 finds
        // the row. Because both come from one field, this update can never move a row to a new
        // storyId.
        return "UPDATE OR ABORT `Story` SET `storyId` = ?,`storyName` = ? WHERE `storyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Story value) {
        stmt.bindLong(1, value.storyId);
        if (value.storyName == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.storyName);
        }
        stmt.bindLong(3, value.storyId);
      }
    };
    this.__updateAdapterOfPage2 = new EntityDeletionOrUpdateAdapter<Page2>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Page` SET `pageId` = ?,`storyId` = ?,`layoutId` = ?,`pagePosition` = ? WHERE `pageId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Page2 value) {
        stmt.bindLong(1, value.pageId);
        stmt.bindLong(2, value.storyId);
        stmt.bindLong(3, value.layoutId);
        stmt.bindLong(4, value.pagePosition);
        // Parameter 5 repeats pageId to select the row, so the update leaves pageId unchanged and
        // rewrites the other three columns.
        stmt.bindLong(5, value.pageId);
      }
    };
    this.__updateAdapterOfEffect = new EntityDeletionOrUpdateAdapter<Effect>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ImageOrText` SET `imageTextId` = ?,`pageId` = ?,`imageOrText` = ?,`isImage` = ? WHERE `imageTextId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Effect value) {
        stmt.bindLong(1, value.imageTextId);
        stmt.bindLong(2, value.pageId);
        if (value.imageOrText == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.imageOrText);
        }
        final int _tmp;
        _tmp = value.isImage ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Parameter 5 selects the row by imageTextId, so an Effect can be moved to another page by
        // changing pageId, but it keeps its own id.
        stmt.bindLong(5, value.imageTextId);
      }
    };
  }

  @Override
  public void updateImageOrText(Effect imageOrText) {
    // handle runs the statement once. The change is committed only if setTransactionSuccessful is
    // reached, so an exception from the statement makes endTransaction roll it back.
    __db.beginTransaction();
    try {
      __updateAdapterOfEffect.handle(imageOrText);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePage(Page2 page) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPage2.handle(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteStory(Story story) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfStory.handle(story);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertImageOrTexts(List<Effect> imageOrTexts) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEffect.insert(imageOrTexts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPage(Page2 page) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPage2.insert(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertStory(Story story) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfStory.insert(story);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePage(Page2 page) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPage2.handle(page);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateStory(Story story) {
    __db.beginTransaction();
    try {
      __updateAdapterOfStory.handle(story);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Effect> loadAllImageOrTexts() {
    // Reads every row with no WHERE clause and no ORDER BY, so rows come back in whatever order
    // SQLite returns them.
    final String _sql = "SELECT * FROM ImageOrText";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow fails if
      // a column is missing from the result.
      final int _cursorIndexOfImageTextId = _cursor.getColumnIndexOrThrow("imageTextId");
      final int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("pageId");
      final int _cursorIndexOfImageOrText = _cursor.getColumnIndexOrThrow("imageOrText");
      final int _cursorIndexOfIsImage = _cursor.getColumnIndexOrThrow("isImage");
      // getCount presizes the list. An empty table yields an empty list, not null.
      final List<Effect> _result = new ArrayList<Effect>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Effect _item;
        final String _tmpImageOrText;
        _tmpImageOrText = _cursor.getString(_cursorIndexOfImageOrText);
        final boolean _tmpIsImage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsImage);
        _tmpIsImage = _tmp != 0;
        // The constructor takes only the text and the flag, so both ids are assigned afterward
        // from the same row.
        _item = new Effect(_tmpImageOrText,_tmpIsImage);
        _item.imageTextId = _cursor.getInt(_cursorIndexOfImageTextId);
        _item.pageId = _cursor.getInt(_cursorIndexOfPageId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Page2> loadAllPages() {
    // Returns every page of every story as a flat list. loadAllStoryPages is what groups pages by
    // story.
    final String _sql = "SELECT * FROM Page";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("pageId");
      final int _cursorIndexOfStoryId = _cursor.getColumnIndexOrThrow("storyId");
      final int _cursorIndexOfLayoutId = _cursor.getColumnIndexOrThrow("layoutId");
      final int _cursorIndexOfPagePosition = _cursor.getColumnIndexOrThrow("pagePosition");
      final List<Page2> _result = new ArrayList<Page2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Page2 _item;
        final int _tmpStoryId;
        _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
        final int _tmpLayoutId;
        _tmpLayoutId = _cursor.getInt(_cursorIndexOfLayoutId);
        final int _tmpPagePosition;
        _tmpPagePosition = _cursor.getInt(_cursorIndexOfPagePosition);
        // The constructor takes storyId, layoutId and pagePosition. pageId is set afterward from
        // the same row.
        _item = new Page2(_tmpStoryId,_tmpLayoutId,_tmpPagePosition);
        _item.pageId = _cursor.getInt(_cursorIndexOfPageId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int maxStoryId() {
    // MAX over an empty table still returns one row, holding NULL, and getInt reads that NULL as
    // 0. So an empty table yields 0, and a caller adding one gets 1 as the first id.
    final String _sql = "SELECT MAX(storyId) FROM Story";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // This branch covers a cursor with no row at all, which gives the same 0 as an empty
        // table.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int maxPageId() {
    // Same empty-table rule as maxStoryId: no pages gives 0.
    final String _sql = "SELECT MAX(pageId) FROM Page";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int maxImageTextId() {
    // Same empty-table rule: no ImageOrText rows gives 0, so the first new effect id becomes 1.
    final String _sql = "SELECT MAX(imageTextId) FROM ImageOrText";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Book> loadAllStoryPages() {
    final String _sql = "SELECT * FROM Story";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The story query and both child queries run inside one transaction, so pages and effects are
    // read from the same database state as the stories. The transaction is committed only after
    // all three levels have loaded.
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        // Maps each storyId to the Layer list already placed on its Book. The page query then
        // fills these lists in place after the loop ends.
        final android.support.v4.util.ArrayMap<Long, ArrayList<Layer>> _collectionLayers = new android.support.v4.util.ArrayMap<Long, ArrayList<Layer>>();
        final int _cursorIndexOfStoryId = _cursor.getColumnIndexOrThrow("storyId");
        final int _cursorIndexOfStoryName = _cursor.getColumnIndexOrThrow("storyName");
        final List<Book> _result = new ArrayList<Book>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final Book _item;
          final Story _tmpCover;
          // A Story object is left null only when both columns are null. A row with a name but no
          // id still gets a Story.
          if (_cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfStoryName)) {
            _tmpCover = null;
          } else {
            final String _tmpStoryName;
            _tmpStoryName = _cursor.getString(_cursorIndexOfStoryName);
            _tmpCover = new Story(_tmpStoryName);
            _tmpCover.storyId = _cursor.getInt(_cursorIndexOfStoryId);
          }
          _item = new Book();
          // A Book whose storyId is null gets no layers list from here, and the child loaders
          // never reach it.
          if ((!_cursor.isNull(_cursorIndexOfStoryId))) {
            final Long _tmpKey;
            _tmpKey = _cursor.getLong(_cursorIndexOfStoryId);
            // Books with the same storyId receive the same list object, so any pages found for
            // that id appear under each of them.
            ArrayList<Layer> _tmpLayersCollection = _collectionLayers.get(_tmpKey);
            if (_tmpLayersCollection == null) {
              _tmpLayersCollection = new ArrayList<Layer>();
              _collectionLayers.put(_tmpKey, _tmpLayersCollection);
            }
            _item.layers = _tmpLayersCollection;
          }
          _item.cover = _tmpCover;
          _result.add(_item);
        }
        // Fills every list in _collectionLayers. The Books see the pages because they hold the
        // very same list objects.
        loadPagesForStories(_collectionLayers);
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Takes a map from storyId to the list to fill, and appends one Layer per matching Page row to
  // that list. It returns at once on an empty map.
  private void loadPagesForStories(android.support.v4.util.ArrayMap<Long, ArrayList<Layer>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 keys.
    if (_map.size() > 999) {
      // Each key becomes one bound parameter, so the IN list is kept to 999 placeholders. For
      // example, 2500 keys run as chunks of 999, 999 and 502. Each chunk holds the original list
      // objects, so filling a chunk fills _map's lists.
      android.support.v4.util.ArrayMap<Long, ArrayList<Layer>> _tmpInnerMap = new android.support.v4.util.ArrayMap<Long, ArrayList<Layer>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadPagesForStories(_tmpInnerMap);
          _tmpInnerMap = new android.support.v4.util.ArrayMap<Long, ArrayList<Layer>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial chunk. When the size is an exact multiple of 999, the counter is
      // back at 0 and no call is made.
      if (_tmpIndex > 0) {
        loadPagesForStories(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `pageId`,`storyId`,`layoutId`,`pagePosition` FROM `Page` WHERE `storyId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one placeholder per key, so three keys give IN (?,?,?).
    android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order starting at parameter 1. A null key binds NULL, which IN
    // never matches.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("storyId");
      // Without a storyId column there is no key to group rows by, so nothing is added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("pageId");
      final int _cursorIndexOfStoryId = _cursor.getColumnIndexOrThrow("storyId");
      final int _cursorIndexOfLayoutId = _cursor.getColumnIndexOrThrow("layoutId");
      final int _cursorIndexOfPagePosition = _cursor.getColumnIndexOrThrow("pagePosition");
      // Collects, for each pageId, the Effect list handed to the new Layer, so that the next level
      // can fill those lists.
      final android.support.v4.util.ArrayMap<Long, ArrayList<Effect>> _collectionImageOrTexts = new android.support.v4.util.ArrayMap<Long, ArrayList<Effect>>();
      while (_cursor.moveToNext()) {
        if(!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<Layer> _tmpLayersCollection = _map.get(_tmpKey);
          // Rows whose storyId has no list in this map are skipped.
          if (_tmpLayersCollection != null) {
            final Page2 _tmpPage2;
            // The Page2 is left null only if all four columns are null.
            if (_cursor.isNull(_cursorIndexOfPageId) && _cursor.isNull(_cursorIndexOfStoryId) && _cursor.isNull(_cursorIndexOfLayoutId) && _cursor.isNull(_cursorIndexOfPagePosition)) {
              _tmpPage2 = null;
            } else {
              final int _tmpStoryId;
              _tmpStoryId = _cursor.getInt(_cursorIndexOfStoryId);
              final int _tmpLayoutId;
              _tmpLayoutId = _cursor.getInt(_cursorIndexOfLayoutId);
              final int _tmpPagePosition;
              _tmpPagePosition = _cursor.getInt(_cursorIndexOfPagePosition);
              _tmpPage2 = new Page2(_tmpStoryId,_tmpLayoutId,_tmpPagePosition);
              _tmpPage2.pageId = _cursor.getInt(_cursorIndexOfPageId);
            }
            final Layer _item_1;
            _item_1 = new Layer();
            // Layers with the same pageId share one Effect list.
            if ((!_cursor.isNull(_cursorIndexOfPageId))) {
              final Long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(_cursorIndexOfPageId);
              ArrayList<Effect> _tmpImageOrTextsCollection = _collectionImageOrTexts.get(_tmpKey_1);
              if (_tmpImageOrTextsCollection == null) {
                _tmpImageOrTextsCollection = new ArrayList<Effect>();
                _collectionImageOrTexts.put(_tmpKey_1, _tmpImageOrTextsCollection);
              }
              _item_1.effects = _tmpImageOrTextsCollection;
            }
            _item_1.frame = _tmpPage2;
            // Pages are appended in the order the cursor returns them. No ORDER BY is given, so
            // pagePosition does not sort them here.
            _tmpLayersCollection.add(_item_1);
          }
        }
      }
      // Effects are loaded while the page cursor is still open, and the finally closes it
      // afterward.
      loadImageOrTextsForPages(_collectionImageOrTexts);
    } finally {
      _cursor.close();
    }
  }

  // Uses the same chunking and IN-list binding as the page loader, one level down. It appends an
  // Effect for each ImageOrText row to the list mapped to that row's pageId, and returns at once
  // on an empty map.
  private void loadImageOrTextsForPages(android.support.v4.util.ArrayMap<Long, ArrayList<Effect>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 keys.
    if (_map.size() > 999) {
      android.support.v4.util.ArrayMap<Long, ArrayList<Effect>> _tmpInnerMap = new android.support.v4.util.ArrayMap<Long, ArrayList<Effect>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each chunk holds the same list objects as _map, so effects added while loading a chunk
        // land in the Layers' lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          loadImageOrTextsForPages(_tmpInnerMap);
          _tmpInnerMap = new android.support.v4.util.ArrayMap<Long, ArrayList<Effect>>(999);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        loadImageOrTextsForPages(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = android.arch.persistence.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `imageTextId`,`pageId`,`imageOrText`,`isImage` FROM `ImageOrText` WHERE `pageId` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per pageId key, and each key is bound in the loop below.
    android.arch.persistence.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("pageId");
      // A result without a pageId column has nothing to group by, so no effects are added.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfImageTextId = _cursor.getColumnIndexOrThrow("imageTextId");
      final int _cursorIndexOfPageId = _cursor.getColumnIndexOrThrow("pageId");
      final int _cursorIndexOfImageOrText = _cursor.getColumnIndexOrThrow("imageOrText");
      final int _cursorIndexOfIsImage = _cursor.getColumnIndexOrThrow("isImage");
      while (_cursor.moveToNext()) {
        if(!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_itemKeyIndex);
          ArrayList<Effect> _tmpImageOrTextsCollection = _map.get(_tmpKey);
          // Rows whose pageId is not in this map are skipped.
          if (_tmpImageOrTextsCollection != null) {
            final Effect _item_1;
            final String _tmpImageOrText;
            _tmpImageOrText = _cursor.getString(_cursorIndexOfImageOrText);
            final boolean _tmpIsImage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsImage);
            _tmpIsImage = _tmp != 0;
            // Both ids are read from the row after construction, matching how loadAllImageOrTexts
            // builds an Effect.
            _item_1 = new Effect(_tmpImageOrText,_tmpIsImage);
            _item_1.imageTextId = _cursor.getInt(_cursorIndexOfImageTextId);
            _item_1.pageId = _cursor.getInt(_cursorIndexOfPageId);
            _tmpImageOrTextsCollection.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
