package com.TelvaNix.CreateEffectiveStories.database;

import com.TelvaNix.CreateEffectiveStories.model.Book;
import com.TelvaNix.CreateEffectiveStories.model.Effect;
import com.TelvaNix.CreateEffectiveStories.model.Page2;
import com.TelvaNix.CreateEffectiveStories.model.Story;

import java.util.List;

public interface StoryDao {

    List<Effect> loadAllStories();

    void insertStory(final Effect story);

    void insertStories(List<Effect> stories);

    void updatePage(Page2 viewHolder);

    void updateImageOrText(Story viewHolder);

    int countStories();

    int countPages();

    List<Page2> loadAllPages();

    void insertPage(Page2 page);

    void deletePage(Page2 viewHolder);

    int countImageOrTexts();

    List<Book> loadAllStoryPages();

    void insertImageOrText(Story imageOrText);

    void deleteImageOrText(Story imageOrText);
}
