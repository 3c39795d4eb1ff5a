package device;

/** A platform detail reported under a label (for example "android-target-sdk", "34"). */
public final class PlatformInfo {
    public final String label;
    public final String value;

    public PlatformInfo(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
