package bindings;

import source.InputSource;

/** The host of a receiver registration made for an input source. */
public final class LanguageItemBinding {
    public final InputSource source;

    public LanguageItemBinding(InputSource source) {
        this.source = source;
    }
}
