package O00o.O00o;

import java.util.List;

/** The contents that the ad server answered for this app. */
public class AdResult {
    /**
     * Kept in the server's order; Kits.decideAdContent returns the first match.
     */
    private final List<AdContent> contents;

    public AdResult(List<AdContent> contents) {
        this.contents = contents;
    }

    public List<AdContent> getContents() {
        return contents;
    }
}
