package androidx.fragment.app;

import java.util.List;
import java.util.Locale;

import app.helpers.AppHelper;
import app.sheets.CustomConfigBottomSheet2;
import app.sheets.LanguageSelectionDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.SettingsStore;

/**
 * The app's shared one-value callback: kind picks the job and the type of target. Each case
 * belongs to its caller's job.
 * 6 LanguageSelectionDialog: a language row was picked (the value is its Locale).
 * 7 CustomConfigBottomSheet2: the cart's SkuConfig rows (the observed LiveData's value).
 * 8 PermissionResultHandler: the location settings check succeeded (through util.FunctionAdapter).
 * Other kinds (9 DashboardActivity, 12 ProfileDialogClickListener) belong to their callers.
 */
public final class r_2 implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public r_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object value) {
        switch (kind) {
            case 8:
                ((app.callbacks3.ResolutionResultHandler) target).handleResult(true, null);
                break;
            case 9:
                // DashboardActivity: the cart's rows changed (the observed LiveData's value).
                ((in.soltazo.partnerconnect.ui.activity.dashboard.DashboardActivity) target).onCartChanged((List) value);
                break;
            case 12:
                // ProfileDialogClickListener: a gallery image was picked for the profile photo.
                ((in.soltazo.partnerconnect.ui.fragments.dash.profile.ProfileFragment) target).onImagePicked((android.net.Uri) value);
                break;
            case 6: {
                LanguageSelectionDialog dialog = (LanguageSelectionDialog) target;
                // The choice is kept in the settings, where LocaleHelper reads it when an activity
                // attaches; recreating the activity shows it in the new language.
                SettingsStore settings = AppHelper.getSettingsManager();
                if (settings != null) {
                    settings.putString("selected_language", ((Locale) value).getLanguage());
                }
                dialog.dismiss();
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    activity.recreate();
                }
                break;
            }
            case 7: {
                CustomConfigBottomSheet2 sheet = (CustomConfigBottomSheet2) target;
                List rows = (List) value;
                // Once the last configuration is removed there is nothing left to manage.
                if (rows == null || rows.isEmpty()) {
                    sheet.dismiss();
                } else if (sheet.adapter != null) {
                    sheet.adapter.submitList(rows);
                }
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
