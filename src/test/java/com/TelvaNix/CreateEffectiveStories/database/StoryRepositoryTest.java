/*
 * Checks the repository against its database: the ids that new pages and content rows receive, and
 * that deleting a page or a story also removes its content rows.
 */
package com.TelvaNix.CreateEffectiveStories.database;

import com.TelvaNix.CreateEffectiveStories.StoriesTestBase;
import com.TelvaNix.CreateEffectiveStories.model.Book;
import com.TelvaNix.CreateEffectiveStories.model.Effect;
import com.TelvaNix.CreateEffectiveStories.model.Layer;
import com.TelvaNix.CreateEffectiveStories.model.Story;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class StoryRepositoryTest extends StoriesTestBase {
    private final StoryRepository repository = StoryRepository.getInstance();

    @Test
    public void newPagesAndContentsTakeIdsAfterTheLargestEvenAfterADeletion() {
        Story story = saveStory("Trip");
        Layer first = savePage(story, 1, 0, new Effect(null, true));
        savePage(story, 1, 1, new Effect(null, true));
        await(callback -> repository.deletePage(first.frame, callback));

        // The first two pages got ids 1 and 2, with contents 1 and 2. Page 1 and its content were
        // deleted, so the new page takes 3 and its contents take 3 and 4, leaving three content
        // rows.
        Layer added = savePage(story, 5, 2, new Effect("A", false), new Effect("B", false));
        assertEquals(3, added.frame.pageId);
        assertEquals(3, added.effects.get(0).imageTextId);
        assertEquals(4, added.effects.get(1).imageTextId);
        assertEquals(3, onDisk(() -> dao().loadAllImageOrTexts().size()).intValue());
    }

    @Test
    public void eachStoryComesBackWithItsOwnPagesAndContentsAndDeletingOneLeavesTheOthers() {
        Story trip = saveStory("Trip");
        Story home = saveStory("Home");
        savePage(trip, 5, 0, new Effect("Lisbon", false), new Effect(null, false));
        savePage(home, 1, 0, new Effect("/photo.jpg", true));
        // Deleting Trip must take its page and both of its content rows with it, leaving only
        // Home's one page and one content row.
        await(callback -> repository.deleteStory(trip, callback));

        List<Book> stories = stories();
        assertEquals(1, stories.size());
        assertEquals("Home", stories.get(0).cover.storyName);
        assertEquals(1, stories.get(0).layers.size());
        assertEquals("/photo.jpg", stories.get(0).layers.get(0).effects.get(0).imageOrText);
        assertEquals(1, onDisk(() -> dao().loadAllPages().size()).intValue());
        assertEquals(1, onDisk(() -> dao().loadAllImageOrTexts().size()).intValue());
    }
}
