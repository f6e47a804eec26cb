/*
 * Abstract base holding one final title string set by its constructor.
 */
package app.ui3;

public abstract class FeedSectionNamed {
    public final String title;

    public FeedSectionNamed(String name) {
        this.title = name;
    }
}
