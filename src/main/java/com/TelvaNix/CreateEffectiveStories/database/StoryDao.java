/*
 * Data-access contract for stories, pages and image-or-text entries: load-all, insert, update and
 * delete operations, plus three int-returning max lookups. AppDatabase_Impl supplies it as a
 * single cached StoryDaoImpl built on that database.
 */
package com.TelvaNix.CreateEffectiveStories.database;

import com.TelvaNix.CreateEffectiveStories.model.Book;
import com.TelvaNix.CreateEffectiveStories.model.Effect;
import com.TelvaNix.CreateEffectiveStories.model.Page2;
import com.TelvaNix.CreateEffectiveStories.model.Story;

import java.util.List;

public interface StoryDao {

    List<Effect> loadAllImageOrTexts();

    void updateImageOrText(Effect imageOrText);

    void insertImageOrTexts(List<Effect> imageOrTexts);

    void insertPage(Page2 page);

    void insertStory(Story story);

    int maxStoryId();

    int maxPageId();

    List<Page2> loadAllPages();

    void deletePage(Page2 page);

    void updatePage(Page2 page);

    int maxImageTextId();

    List<Book> loadAllStoryPages();

    void deleteStory(Story story);

    void updateStory(Story story);
}
