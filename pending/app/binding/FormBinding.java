package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds one of two form layouts. Fields use common supertypes so each constructor can store its
 * own view classes. For example, extraButton is a Button in the first and an EditText in the
 * second, and both are TextViews.
 */
public final class FormBinding {
    public final View addressLayout;
    public final TextView firstLabel;
    public final View cardPanel;
    public final TextView emailField;
    public final TextView extraButton;
    public final TextView fifthLabel;
    public final View addressPanel;
    public final View groupPanel;
    public final View optionPanel;
    public final View phoneLayout;
    public final TextView nameField;
    public final RelativeLayout rootLayout;
    public final TextView nameLabel;
    public final RecyclerView primaryList;
    public final TextView secondLabel;
    public final TextView sixthLabel;
    public final RecyclerView secondaryList;
    public final Button submitButton;
    public final TextView seventhLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView phoneField;

    /**
     * Layout with text-input fields: nameField, emailField and phoneField are TextInputEditTexts
     * here, and groupPanel is a ConstraintLayout Group. Seven labels and several fields share
     * TextView, so argument order is unchecked.
     */
    public FormBinding(
            RelativeLayout rootLayout,
            Button submitButton,
            AppCompatButton optionPanel,
            TextInputEditText nameField,
            TextInputEditText emailField,
            TextInputEditText phoneField,
            TextView nameLabel,
            LinearLayout addressPanel,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel,
            Group groupPanel,
            RecyclerView primaryList,
            RecyclerView secondaryList,
            TextView fourthLabel,
            MaterialCardView cardPanel,
            Button extraButton,
            TextView fifthLabel,
            TextInputLayout addressLayout,
            TextInputLayout phoneLayout,
            TextView sixthLabel,
            TextView seventhLabelView) {

        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.optionPanel = optionPanel;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.nameLabel = nameLabel;
        this.addressPanel = addressPanel;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.groupPanel = groupPanel;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.fourthLabel = fourthLabel;
        this.cardPanel = cardPanel;
        this.extraButton = extraButton;
        this.fifthLabel = fifthLabel;
        this.addressLayout = addressLayout;
        this.phoneLayout = phoneLayout;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabelView;
    }

    /**
     * Second layout, where most fields are plain TextViews and optionPanel is a CardView.
     * primaryList and secondaryList are both RecyclerViews, so swapping them still compiles. Cast
     * fields only after knowing which constructor built the binding.
     */
    public FormBinding(
            RelativeLayout rootLayout,
            EditText extraButton,
            Button submitButton,
            CardView optionPanel,
            RecyclerView primaryList,
            TextView nameLabel,
            TextView firstLabel,
            TextView secondLabel,
            TextView thirdLabel,
            TextView fourthLabel,
            TextView fifthLabel,
            TextView sixthLabel,
            TextView seventhLabelView,
            RecyclerView secondaryList,
            TextView nameField,
            TextView emailField,
            TextView phoneField,
            TextView addressPanel,
            TextView cardPanel,
            TextView groupPanel,
            TextView addressLayout,
            TextView phoneLayout) {

        this.rootLayout = rootLayout;
        this.extraButton = extraButton;
        this.submitButton = submitButton;
        this.optionPanel = optionPanel;
        this.primaryList = primaryList;
        this.nameLabel = nameLabel;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabelView;
        this.secondaryList = secondaryList;
        this.nameField = nameField;
        this.emailField = emailField;
        this.phoneField = phoneField;
        this.addressPanel = addressPanel;
        this.cardPanel = cardPanel;
        this.groupPanel = groupPanel;
        this.addressLayout = addressLayout;
        this.phoneLayout = phoneLayout;
    }
}
