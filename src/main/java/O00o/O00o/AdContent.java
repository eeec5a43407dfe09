package O00o.O00o;

/** The ad server's parameters for one ad type. */
public class AdContent {
    /**
     * Matched against the type that ADLoader.load sends; Kits.decideAdContent compares them.
     */
    private final int adType;
    /**
     * The server's text as sent; it may be empty or blank.
     */
    private final String mediaId;

    public AdContent(int adType, String mediaId) {
        this.adType = adType;
        this.mediaId = mediaId;
    }

    public int getAdType() {
        return adType;
    }

    public String getMediaId() {
        return mediaId;
    }
}
