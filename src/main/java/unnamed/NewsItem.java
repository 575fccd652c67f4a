package unnamed;

import java.io.Serializable;

/**
 * A news story or a news site. The API stories (BlankFragment, the home screen's news rows) fill the
 * story fields; the farming-news list of sites uses title, url and imageRes. Serializable because the
 * story list travels to News_FullDescActivity in an Intent.
 */
public class NewsItem implements Serializable {
    /**
     * Every field must stay Serializable, or putting the list in an Intent fails.
     */
    public String newsName;
    public String languageId;
    public String language;
    public String shortDescription;
    public String newsLinkUrl;
    public String thumbImage;
    public String created;
    public String categoryName;
    public String newsSourceName;
    public String description;

    /**
     * The farming-news site list reads these three through the getters below.
     */
    public String title;
    public String url;
    public int imageRes;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getImageResource() {
        return imageRes;
    }
}
