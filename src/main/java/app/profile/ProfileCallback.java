package app.profile;

/** Told what the profile installer did (a diagnostic, or a result code with its data). */
public interface ProfileCallback {
    void logDiagnostic();

    void logResult(int code, Object data);
}
