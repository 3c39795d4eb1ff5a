/*
 * Input filter for form text boxes whose mode picks the allowed characters: modes 1, 3 and any
 * unknown value accept single digits, mode 2 single digits or a dot, and mode 0 rejects input made
 * only of symbols. Rejected text is replaced with "", so nothing is inserted; an empty source, as
 * in a deletion, always passes.
 */
package app.obdezo;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class FormInputFilter implements InputFilter {

    public final int mode;

    public FormInputFilter(int mode) {
        this.mode = mode;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        switch (mode) {
            default: {
                CharSequence inputText = source;
                // matches() needs the whole inserted text to be one digit, so typing "7" passes
                // but pasting "12" at once returns "" and inserts nothing.
                if (!Intrinsics.areEqual(inputText, "") && !Intrinsics.areEqual(Pattern.compile("[0-9]").matcher(inputText.toString()).matches(), true)) {
                    return "";
                }
                return inputText;
            }
            case 1: {
                CharSequence inputText = source;
                if (!Intrinsics.areEqual(inputText, "") && !Intrinsics.areEqual(Pattern.compile("[0-9]").matcher(inputText.toString()).matches(), true)) {
                    return "";
                }
                return inputText;
            }

            case 2: {
                CharSequence inputText = source;
                // Same one-character rule with a dot also allowed; the filter looks only at the
                // inserted text, so nothing here limits how many dots the box ends up holding.
                if (!Intrinsics.areEqual(inputText, "") && !Intrinsics.areEqual(Pattern.compile("[0-9.]").matcher(inputText.toString()).matches(), true)) {
                    return "";
                }
                return inputText;
            }
            case 3: {
                CharSequence inputText = source;
                if (!Intrinsics.areEqual(inputText, "") && !Intrinsics.areEqual(Pattern.compile("[0-9]").matcher(inputText.toString()).matches(), true)) {
                    return "";
                }
                return inputText;
            }
            case 0: {
                // Drops input made up only of characters other than letters, digits and spaces
                CharSequence inputText = source;
                if (!Intrinsics.areEqual(inputText, "")) {
                    // The whole text must consist of disallowed characters to be dropped, so "!"
                    // is removed while "a!" is kept in full.
                    if (Intrinsics.areEqual(Pattern.compile("[^a-zA-Z0-9 ]+").matcher(inputText.toString()).matches(), true)) {
                        return "";
                    }
                    // Returning null tells the InputFilter caller to keep the source as typed.
                    return null;
                }
                return inputText;
            }
        }
    }
}
