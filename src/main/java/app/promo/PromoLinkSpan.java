package app.promo;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;

import in.soltazo.partnerconnect.rest.utils.RestUtils;
import in.soltazo.partnerconnect.ui.activity.WebViewActivity;

/**
 * A web link in a promotion's description: a tap opens the page in the app's web page screen
 * (WebViewActivity), titled with the promotion. Other links (mail, phone) stay as they are.
 */
public final class PromoLinkSpan extends URLSpan {
    public final String title;

    public PromoLinkSpan(String url, String title) {
        super(url);
        this.title = title;
    }

    @Override
    public void onClick(View widget) {
        Context context = widget.getContext();
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", getURL());
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The description with its web links opening in the app. A link without a scheme is a page of
     * the app's server (as images are).
     */
    public static CharSequence openInApp(Spanned description, String title) {
        if (description == null) {
            return null;
        }
        SpannableString text = new SpannableString(description);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            String url = span.getURL();
            if (url == null || url.contains(":") && !url.startsWith("http:") && !url.startsWith("https:")) {
                continue;
            }
            if (!url.startsWith("http")) {
                url = RestUtils.INSTANCE.getEndPoint() + url.replaceFirst("^/+", "");
            }
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int flags = text.getSpanFlags(span);
            text.removeSpan(span);
            text.setSpan(new PromoLinkSpan(url, title), start, end, flags);
        }
        return text;
    }
}
