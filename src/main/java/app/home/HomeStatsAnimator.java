/*
 * Animation listener that, on every frame of a ValueAnimator, scales a total-earnings and a
 * total-count figure by the animator's current value. It shows the partial figures in two text
 * views and sets two circular progress indicators to match. All seven references come from the
 * constructor and are checked for null on each update, so none may be null while the animation
 * runs. The amount text is prefixed with prefix, and the count text is shown without it.
 */
package app.home;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.compat.StringUtils;

import in.soltazo.partnerconnect.rest.response.home_stats.HomeStatsItem;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class HomeStatsAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final CircularProgressIndicator amountProgressBar;

    public final CircularProgressIndicator countProgressBar;

    public final HomeStatsItem totalEarnings;

    public final HomeStatsItem totalCount;

    public final String prefix;

    public final TextView amountText;

    public final TextView countText;

    public HomeStatsAnimator(CircularProgressIndicator amountProgressBar, CircularProgressIndicator countProgressBar, HomeStatsItem totalEarnings, HomeStatsItem totalCount, String prefix, TextView amountText, TextView countText) {
        this.amountProgressBar = amountProgressBar;
        this.countProgressBar = countProgressBar;
        this.totalEarnings = totalEarnings;
        this.totalCount = totalCount;
        this.prefix = prefix;
        this.amountText = amountText;
        this.countText = countText;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CircularProgressIndicator amountProgressBar = this.amountProgressBar;
        Intrinsics.checkNotNullParameter(amountProgressBar, "$amountProcessBar");
        CircularProgressIndicator countProgressBar = this.countProgressBar;
        Intrinsics.checkNotNullParameter(countProgressBar, "$countProcessBar");
        HomeStatsItem totalEarnings = this.totalEarnings;
        Intrinsics.checkNotNullParameter(totalEarnings, "$totalEarnings");
        HomeStatsItem totalCount = this.totalCount;
        Intrinsics.checkNotNullParameter(totalCount, "$totalCount");
        String prefix = this.prefix;
        Intrinsics.checkNotNullParameter(prefix, "$prefix");
        TextView amountText = this.amountText;
        Intrinsics.checkNotNullParameter(amountText, "$amountText");
        TextView countText = this.countText;
        Intrinsics.checkNotNullParameter(countText, "$countText");
        Intrinsics.checkNotNullParameter(valueAnimator, "animation");
        double animatedValue;
        // The value is read through toString and parsed, so Integer, Float or Double animators all
        // work; a null value or text that is not a number falls back to 0, which shows zero
        // progress and zero figures.
        try {
            animatedValue = Double.parseDouble(valueAnimator.getAnimatedValue().toString());
        } catch (Exception unused) {
            animatedValue = 0.0;
        }
        // The animated value is a whole percentage; both stats are scaled by it.
        double fraction = ((int) animatedValue) / 100.0;
        // With an animated value of 50, fraction is 0.5 and both indicators get progress 50; the
        // same progress always goes to both bars.
        int progress = (int) (100 * fraction);
        amountProgressBar.setProgress(progress);
        countProgressBar.setProgress(progress);
        Object[] amountArgs = new Object[1];
        // The scaled total is truncated to int before formatting, e.g. a total of 12345 at
        // fraction 0.5 gives 6172.5 and then 6172, which StringUtils.formatNumber renders with the
        // #,##,##0.## pattern.
        amountArgs[0] = StringUtils.formatNumber("#,##,##0.##", (int) (totalEarnings.getValue() * fraction));
        // Formatting with %s leaves the number text as it is; Arrays.copyOf only builds the
        // varargs array.
        String amount = String.format("%s", Arrays.copyOf(amountArgs, 1));
        Intrinsics.checkNotNullExpressionValue(amount, "format(format, *args)");
        // Only the amount carries the prefix.
        amountText.setText(prefix.concat(amount));
        Object[] countArgs = new Object[1];
        // The count is scaled and truncated the same way and shown without a prefix.
        countArgs[0] = StringUtils.formatNumber("#,##,##0.##", (int) (totalCount.getValue() * fraction));
        String count = String.format("%s", Arrays.copyOf(countArgs, 1));
        Intrinsics.checkNotNullExpressionValue(count, "format(format, *args)");
        countText.setText(count);
    }
}
