/*
 * Abstract Room database that exposes one accessor for the story DAO.
 */
package com.TelvaNix.CreateEffectiveStories.database;

import android.arch.persistence.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    abstract public StoryDao getStoryDao();
}
