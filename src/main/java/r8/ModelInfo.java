package r8;

/**
 * Identity of an installed model: identifier and version are required, the rest may be null.
 */
public final class ModelInfo {
    public final String identifier;
    public final String version;
    public final String displayVersion;
    public final String source;
    public final String packageName;
    public final String unityVersion;

    public ModelInfo(String identifier, String version, String displayVersion, String source, String packageName,
            String unityVersion) {
        this.identifier = identifier;
        this.version = version;
        this.displayVersion = displayVersion;
        this.source = source;
        this.packageName = packageName;
        this.unityVersion = unityVersion;
    }
}
