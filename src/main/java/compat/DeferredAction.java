package compat;

import launch.PromptLauncher;

/** The deferred work of a PromptLauncher (m_2 kind 11); kind says which. */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final PromptLauncher launcher;

    public DeferredAction(int kind, PromptLauncher launcher) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public void run() {
    }
}
