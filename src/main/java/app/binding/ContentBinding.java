/*
 * Holds the views of two different screen layouts behind one set of fields. The first constructor
 * takes a form inside a NestedScrollView with text inputs, a spinner, radio buttons, text input
 * layouts and a dropdown. The second takes a RelativeLayout page with lists, a pager with a page
 * indicator, and a card. Fields are typed View, ViewGroup or TextView so both sets of widgets fit,
 * and the widget a field holds depends on which constructor ran. No flag records that choice; the
 * runtime type of root tells the two apart.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rd.PageIndicatorView;
import com.skydoves.powerspinner.PowerSpinnerView;

public final class ContentBinding {
    /**
     * Holds a Button after the first constructor and a MaterialCardView after the second.
     */
    public final View cardView;
    public final View dropdownField;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerOne;
    public final View dividerTwo;
    public final View formPanel;
    /**
     * Typed ViewGroup because it receives a TextInputLayout from the first constructor and a
     * RecyclerView from the second.
     */
    public final ViewGroup listPanel;
    public final View pageIndicator;
    /**
     * Holds a TextInputLayout or a ViewPager, depending on the constructor.
     */
    public final ViewGroup pagerView;
    /**
     * Holds a TextInputLayout or a RecyclerView, depending on the constructor.
     */
    public final ViewGroup recyclerList;
    /**
     * Holds a NestedScrollView or a RelativeLayout; this first parameter's type is what separates
     * the two constructors.
     */
    public final ViewGroup scrollRoot;
    /** The layout's root (the same view as scrollRoot). */
    public final ViewGroup root;
    public final View spacerOne;
    public final View spacerThree;
    public final View spacerTwo;
    public final Button actionButton;
    /**
     * Holds a PowerSpinnerView after the first constructor and a plain TextView after the second.
     */
    public final TextView firstInput;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView nameLabel;
    public final TextView secondInput;
    public final TextView seventhLabel;
    public final TextView sixthLabel;
    public final TextView subtitleLabel;
    public final TextView titleLabel;
    public final TextView thirdInput;

    /**
     * Form variant. Many parameters named as labels, dividers, lists or panels receive
     * TextInputEditText or TextInputLayout views, and each is stored under its parameter name.
     * Read this signature before casting a field.
     */
    public ContentBinding(
            NestedScrollView scrollRoot,
            TextInputEditText subtitleLabel,
            PowerSpinnerView firstInput,
            TextInputEditText secondInput,
            TextInputEditText thirdInput,
            ConstraintLayout spacerOne,
            TextInputEditText fourthLabel,
            TextInputEditText fifthLabel,
            Button actionButton,
            RadioGroup dividerOne,
            RadioButton sixthLabelView,
            RadioButton seventhLabel,
            TextInputLayout dividerTwo,
            TextInputLayout dividerThree,
            TextInputLayout dividerFour,
            TextInputLayout recyclerList,
            TextInputLayout listPanel,
            TextInputLayout pageIndicator,
            TextInputLayout pagerView,
            TextView nameLabel,
            TextInputEditText formPanel,
            TextInputEditText spacerTwo,
            ConstraintLayout spacerThree,
            AutoCompleteTextView dropdownField,
            Button cardView,
            TextView titleLabel) {

        this.scrollRoot = scrollRoot;
        this.root = scrollRoot;
        this.subtitleLabel = subtitleLabel;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.spacerOne = spacerOne;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.actionButton = actionButton;
        this.dividerOne = dividerOne;
        // sixthLabelView is stored as sixthLabel; in this variant it is a RadioButton.
        this.sixthLabel = sixthLabelView;
        this.seventhLabel = seventhLabel;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.recyclerList = recyclerList;
        this.listPanel = listPanel;
        this.pageIndicator = pageIndicator;
        this.pagerView = pagerView;
        this.nameLabel = nameLabel;
        this.formPanel = formPanel;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
        this.dropdownField = dropdownField;
        this.cardView = cardView;
        this.titleLabel = titleLabel;
    }

    /**
     * Page variant. The same fields receive this layout's widgets, so code that casts a field must
     * know that this constructor ran.
     */
    public ContentBinding(
            RelativeLayout scrollRoot,
            TextView nameLabel,
            RecyclerView recyclerList,
            TextView titleLabel,
            PageIndicatorView pageIndicator,
            TextView subtitleLabel,
            ViewPager pagerView,
            LinearLayout formPanel,
            TextView firstInput,
            TextView secondInput,
            TextView thirdInput,
            TextView spacerOne,
            View spacerTwo,
            View spacerThree,
            View dropdownField,
            TextView fourthLabel,
            RecyclerView listPanel,
            TextView fifthLabel,
            Button actionButton,
            TextView dividerOne,
            TextView sixthLabelView,
            MaterialCardView cardView,
            TextView seventhLabel,
            TextView dividerTwo,
            TextView dividerThree,
            TextView dividerFour) {

        this.scrollRoot = scrollRoot;
        this.root = scrollRoot;
        this.nameLabel = nameLabel;
        this.recyclerList = recyclerList;
        this.titleLabel = titleLabel;
        this.pageIndicator = pageIndicator;
        this.subtitleLabel = subtitleLabel;
        this.pagerView = pagerView;
        this.formPanel = formPanel;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.spacerOne = spacerOne;
        this.spacerTwo = spacerTwo;
        this.spacerThree = spacerThree;
        this.dropdownField = dropdownField;
        this.fourthLabel = fourthLabel;
        this.listPanel = listPanel;
        this.fifthLabel = fifthLabel;
        this.actionButton = actionButton;
        this.dividerOne = dividerOne;
        // Here sixthLabel is a plain TextView rather than a RadioButton.
        this.sixthLabel = sixthLabelView;
        this.cardView = cardView;
        this.seventhLabel = seventhLabel;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
    }

    /** The layout's root: the NestedScrollView or the RelativeLayout, per constructor. */
    public ViewGroup getRoot() {
        return root;
    }
}
