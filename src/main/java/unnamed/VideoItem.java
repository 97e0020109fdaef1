package unnamed;

/**
 * One entry of a category's list: the address it streams from and the name the server gave it.
 */
public class VideoItem {

    public final String url;
    public final String name;

    public VideoItem(String url, String name) {
        this.url = url;
        this.name = name;
    }
}
