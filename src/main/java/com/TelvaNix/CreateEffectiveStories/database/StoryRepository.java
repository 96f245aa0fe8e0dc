/*
 * Holds one process-wide repository that opens the app_db Room database and runs each DAO call off
 * the calling thread. Results are reported through an optional ResultCallback. Inserts go through
 * one single-thread executor, which reads the current maximum id, adds one, and assigns the new
 * ids before writing the rows. Every other operation starts its own new thread. Each callback runs
 * on that worker thread and receives the object that was passed in or loaded.
 */
package com.TelvaNix.CreateEffectiveStories.database;

import android.arch.persistence.room.Room;

import com.TelvaNix.CreateEffectiveStories.StoriesCreatorApp;
import com.TelvaNix.CreateEffectiveStories.util.ResultCallback;
import com.TelvaNix.CreateEffectiveStories.model.Book;
import com.TelvaNix.CreateEffectiveStories.model.Effect;
import com.TelvaNix.CreateEffectiveStories.model.Layer;
import com.TelvaNix.CreateEffectiveStories.model.Page2;
import com.TelvaNix.CreateEffectiveStories.model.Story;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class StoryRepository {
  /**
   * Created lazily by getInstance. The static method is synchronized, so concurrent first calls
   * build only one database.
   */
  private static StoryRepository instance;
  private AppDatabase database;
  public StoryDao storyDao;
  // One worker for the inserts, so that two never take the same new id.
  private final Executor inserts = Executors.newSingleThreadExecutor();

  private StoryRepository() {
    // Uses the application context held by StoriesCreatorApp, so that context must be set before
    // the first getInstance call.
    database = Room.databaseBuilder(StoriesCreatorApp.appContext, AppDatabase.class, "app_db").build();
    storyDao = database.getStoryDao();
  }

  public static synchronized StoryRepository getInstance() {
    if (instance == null) {
      instance = new StoryRepository();
    }
    return instance;
  }

  public synchronized void updateImageOrText(final Effect effect, final ResultCallback callback) {
    // synchronized only covers starting the thread. The update runs later on that thread, so two
    // calls may finish in either order.
    new Thread(new Runnable() {
      @Override
      public void run() {
        storyDao.updateImageOrText(effect);
        if (callback != null) {
          callback.onResult(effect);
        }
      }
    }).start();
  }

  public synchronized void deletePage(final Page2 page, final ResultCallback callback) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        storyDao.loadAllImageOrTexts();
        storyDao.deletePage(page);
        storyDao.loadAllImageOrTexts();
        if (callback != null) {
          callback.onResult(page);
        }
      }
    }).start();
  }

  public synchronized void insertPageWithImages(final Layer layer, final ResultCallback callback) {
    // Changes the passed layer: its frame and effects get new ids before insertion, and the
    // callback receives the same layer back.
    inserts.execute(new Runnable() {
      @Override
      public void run() {
        // New ids continue after the current maximum ids.
        int maxPageId = storyDao.maxPageId();
        int pageId = maxPageId + 1;
        int maxImageTextId = storyDao.maxImageTextId();
        int effectId = maxImageTextId + 1;
        Page2 page = layer.frame;
        page.pageId = pageId;
        // Effects get consecutive ids on the new page. For example, with a maximum id of 7 and
        // three effects, they become 8, 9 and 10.
        for (int i = 0; i < layer.effects.size(); i++) {
          Effect effect = layer.effects.get(i);
          effect.pageId = pageId;
          effect.imageTextId = effectId + i;
        }
        // The page is written before its effects, and each write is its own transaction.
        storyDao.insertPage(page);
        storyDao.insertImageOrTexts(layer.effects);
        if (callback != null) {
          callback.onResult(layer);
        }
      }
    });
  }

  public synchronized void insertStory(final Story story, final ResultCallback callback) {
    inserts.execute(new Runnable() {
      @Override
      public void run() {
        // An empty table gives 0 here, so the first story gets id 1.
        int maxStoryId = storyDao.maxStoryId();
        int newId = maxStoryId + 1;
        story.storyId = newId;
        storyDao.insertStory(story);
        if (callback != null) {
          callback.onResult(story);
        }
      }
    });
  }

  public synchronized void getAllStories(final ResultCallback callback) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        // The callback receives a List of Book, each holding its cover story and its layers.
        List<Book> stories = storyDao.loadAllStoryPages();
        if (callback != null) {
          callback.onResult(stories);
        }
      }
    }).start();
  }

  public synchronized void updatePages(final List<Page2> pages, final ResultCallback callback) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        // Each page is updated in its own transaction, so if one throws, the pages before it stay
        // updated.
        for (Page2 page : pages) {
          storyDao.updatePage(page);
        }
        if (callback != null) {
          callback.onResult(pages);
        }
      }
    }).start();
  }

  public synchronized void updateStory (final Story story, final ResultCallback callback) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        storyDao.updateStory(story);
        if (callback != null) {
          callback.onResult(story);
        }
      }
    }).start();
  }

  public synchronized void deleteStory(final Story story, final ResultCallback callback) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        storyDao.loadAllPages();
        storyDao.loadAllImageOrTexts();
        // Deletes by storyId and then reports the same story object to the callback.
        storyDao.deleteStory(story);
        storyDao.loadAllPages();
        storyDao.loadAllImageOrTexts();
        if (callback != null) {
          callback.onResult(story);
        }
      }
    }).start();
  }
}
