/*
 * Lists a partner's payment details in a RecyclerView. Bank accounts (payment type 1) use a bank
 * card layout, and every other type uses the UPI card layout. Each item's payment type is also its
 * view type, so onCreateViewHolder picks the layout, and onBindViewHolder branches on the holder
 * class that comes back. Two flags set at construction decide whether rows show a delete icon and
 * a selection radio button. The selected entry is a pair of payment type and id; setSelection
 * replaces it and redraws. Taps go to PaymentClickListener with kinds 0 to 3 and to ClickHandler
 * with kinds 4 and 5.
 */
package app.cart;

import androidx.viewbinding.ViewBindings;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.callback.PaymentListener;
import app.ui.clicks.ClickHandler;
import android.util.Pair;
import databinding.BankDetailBinding;
import in.soltazo.partnerconnect.rest.response.PartnerPaymentDetails;
import in.soltazo.partnerconnect.sukisaathi.R;
import app.ui.CartRowBinding;
import app.strings.StringConcatHelper;

import java.util.ArrayList;
import java.util.List;

public final class PaymentDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * The selection is a payment type plus an id. The bind code compares ids only within the
    * matching type, so a bank account and a UPI entry with equal ids are not both checked. Both
    * values start at 0.
    */
   public int selectedType;
   public int selectedId;
   public PaymentListener listener;
   /**
    * Owned by the adapter. setItems copies the caller's entries into it and does not keep the
    * caller's list.
    */
   public final ArrayList items;
   /**
    * Both flags are final, so a given adapter always shows or hides delete icons and radio buttons
    * for all of its rows.
    */
   public final boolean showDelete;
   public final boolean showSelection;

   public PaymentDetailsAdapter(boolean showDelete, boolean showSelection) {
      this.showDelete = showDelete;
      this.showSelection = showSelection;
      this.items = new ArrayList();
   }

   /**
    * Returns the current selection as an android.util.Pair of (type, id), with both values boxed.
    */
   public final Pair getSelection() {
      return new Pair(this.selectedType, this.selectedId);
   }

   /**
    * Every row is redrawn, so the radio button that was checked before is unchecked and the new
    * match is checked.
    */
   public final void setSelection(int selectedType, int selectedId) {
      this.selectedType = selectedType;
      this.selectedId = selectedId;
      this.notifyDataSetChanged();
   }

   /**
    * With null or empty input the list ends up empty. The adapter still notifies, so old rows are
    * removed.
    */
   public final void setItems(List apiList) {
      this.items.clear();
      if (apiList != null && !apiList.isEmpty()) {
         this.items.addAll(apiList);
      }

      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // The payment type is used directly as the view type. In onCreateViewHolder, 1 selects the
      // bank layout and any other value selects the UPI layout.
      return ((PartnerPaymentDetails) this.items.get(position)).getPaymentType();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // Bank card: fills the holder name, bank, account number, account type, IFSC and branch. It
      // then sets up delete and selection from the flags of the holder's adapter.
      if (holder instanceof MaterialCardHolder) {
         MaterialCardHolder mholder = (MaterialCardHolder) holder;
         PartnerPaymentDetails response = (PartnerPaymentDetails) this.items.get(position);
         BankDetailBinding binding = mholder.binding;
         ((TextView) binding.holderName).setText(response.getName());
         binding.bankName.setText(response.getBankName());
         binding.accNumber.setText(response.getAccNumber());
         binding.accType.setText(response.getAccType());
         binding.ifsc.setText(response.getIfsc());
         ((TextView) binding.branch).setText(response.getBranchName());
         PaymentDetailsAdapter adapter = mholder.adapter;
         ImageView close = binding.close;
         if (adapter.showDelete) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden icon takes up no space in the
            // card.
            close.setVisibility(0);
            // Delete on a bank card uses PaymentClickListener kind 0, and tapping the card to
            // select it uses kind 1. UPI rows use kinds 2 and 3 for the same two actions.
            close.setOnClickListener(new PaymentClickListener(adapter, response, 0));
         } else {
            close.setVisibility(8);
         }

         if (adapter.showSelection) {
            RadioButton radioButton = (RadioButton) binding.radioButton;
            radioButton.setVisibility(0);
            // bank accounts are payment type 1
            radioButton.setChecked(adapter.selectedType == 1 && adapter.selectedId == response.getId());
            // The radio button and the card have separate listeners. The button goes to
            // ClickHandler kind 4 with the holder, and the card goes to PaymentClickListener kind
            // 1 with the item.
            radioButton.setOnClickListener(new ClickHandler(4, mholder));
            ((MaterialCardView) binding.card).setOnClickListener(new PaymentClickListener(adapter, response, 1));
         } else {
            binding.radioButton.setVisibility(8);
         }
      } else if (holder instanceof BindingHolder) {
         BindingHolder mholder = (BindingHolder) holder;
         PartnerPaymentDetails response = (PartnerPaymentDetails) this.items.get(position);
         CartRowBinding binding = mholder.binding;
         ((TextView) binding.holderName).setText(response.getName());
         // TextUtils.isEmpty is true for both null and an empty string, so either one hides the id
         // and its label.
         if (!TextUtils.isEmpty(response.getUpi())) {
            ((TextView) binding.upi).setVisibility(0);
            ((TextView) binding.upiLabel).setVisibility(0);
            ((TextView) binding.upi).setText(response.getUpi());
         } else {
            ((TextView) binding.upi).setVisibility(8);
            ((TextView) binding.upiLabel).setVisibility(8);
         }

         PaymentDetailsAdapter adapter = mholder.adapter;
         // The delete icon follows the showDelete flag, as on bank cards, but with
         // PaymentClickListener kind 2.
         if (adapter.showDelete) {
            ((ImageView) binding.close).setVisibility(0);
            ((ImageView) binding.close).setOnClickListener(new PaymentClickListener(adapter, response, 2));
         } else {
            ((ImageView) binding.close).setVisibility(8);
         }

         ((ImageView) binding.qrCode).setVisibility(8);
         // The QR image is hidden for every UPI row just above, whatever the flags. Selection then
         // works as on bank cards: ClickHandler kind 5 on the radio button and
         // PaymentClickListener kind 3 on the whole row.
         if (adapter.showSelection) {
            ((RadioButton) binding.radioButton).setVisibility(0);
            // UPI entries are payment type 2
            ((RadioButton) binding.radioButton).setChecked(adapter.selectedType == 2 && adapter.selectedId == response.getId());
            ((RadioButton) binding.radioButton).setOnClickListener(new ClickHandler(5, mholder));
            binding.getRoot().setOnClickListener(new PaymentClickListener(adapter, response, 3));
         } else {
            ((RadioButton) binding.radioButton).setVisibility(8);
         }
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The view id used in the error message. Each failed lookup below replaces it with the
      // missing view's id, so it stays radioButton only when the radio button lookup is the one
      // that fails.
      int layoutId = R.id.radioButton;
      // Bank layout: the required children are looked up in a fixed order. The first one that is
      // missing stops creation with a NullPointerException naming that view's resource.
      if (viewType == 1) {
         View view = StringConcatHelper.inflate(parent, R.layout.adapter_bank_detail_item, parent, false);
         // barrier_center is only checked to exist. It is not passed to the binding.
         if ((Barrier) ViewBindings.findChildViewById(view, R.id.barrier_center) != null) {
            Barrier barrierStart = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_start);
            if (barrierStart != null) {
               ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
               if (close != null) {
                  TextView accNumber = (TextView) ViewBindings.findChildViewById(view, R.id.item_acc_number);
                  if (accNumber != null) {
                     TextView accNumberLabel = (TextView) ViewBindings.findChildViewById(view, R.id.item_acc_number_label);
                     if (accNumberLabel != null) {
                        TextView accType = (TextView) ViewBindings.findChildViewById(view, R.id.item_acc_type);
                        if (accType != null) {
                           TextView accTypeLabel = (TextView) ViewBindings.findChildViewById(view, R.id.item_acc_type_label);
                           if (accTypeLabel != null) {
                              TextView bankName = (TextView) ViewBindings.findChildViewById(view, R.id.item_bank_name);
                              if (bankName != null) {
                                 TextView bankNameLabel = (TextView) ViewBindings.findChildViewById(view, R.id.item_bank_name_label);
                                 if (bankNameLabel != null) {
                                    TextView branch = (TextView) ViewBindings.findChildViewById(view, R.id.item_branch);
                                    if (branch != null) {
                                       TextView branchLabel = (TextView) ViewBindings.findChildViewById(view, R.id.item_branch_label);
                                       if (branchLabel != null) {
                                          TextView holderName = (TextView) ViewBindings.findChildViewById(view, R.id.item_holder_name);
                                          if (holderName != null) {
                                             TextView holderNameLabel = (TextView) ViewBindings.findChildViewById(view, R.id.item_holder_name_label);
                                             if (holderNameLabel != null) {
                                                TextView ifscCode = (TextView) ViewBindings.findChildViewById(view, R.id.item_ifsc_code);
                                                if (ifscCode != null) {
                                                   TextView ifscCodeLabel = (TextView) ViewBindings.findChildViewById(view, R.id.item_ifsc_code_label);
                                                   if (ifscCodeLabel != null) {
                                                      RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioButton);
                                                      if (radioButton != null) {
                                                         // The inflated root itself is the card, so the cast
                                                         // assumes the layout's root is a MaterialCardView.
                                                         MaterialCardView card = (MaterialCardView) view;
                                                         // The binding gets the card followed by the fifteen
                                                         // children found above, in constructor order.
                                                         BankDetailBinding viewBinding = new BankDetailBinding(card, barrierStart, close, accNumber, accNumberLabel, accType, accTypeLabel, bankName, bankNameLabel, branch, branchLabel, holderName, holderNameLabel, ifscCode, ifscCodeLabel, radioButton);
                                                         return new MaterialCardHolder(this, viewBinding);
                                                      }
                                                   } else {
                                                      layoutId = R.id.item_ifsc_code_label;
                                                   }
                                                } else {
                                                   layoutId = R.id.item_ifsc_code;
                                                }
                                             } else {
                                                layoutId = R.id.item_holder_name_label;
                                             }
                                          } else {
                                             layoutId = R.id.item_holder_name;
                                          }
                                       } else {
                                          layoutId = R.id.item_branch_label;
                                       }
                                    } else {
                                       layoutId = R.id.item_branch;
                                    }
                                 } else {
                                    layoutId = R.id.item_bank_name_label;
                                 }
                              } else {
                                 layoutId = R.id.item_bank_name;
                              }
                           } else {
                              layoutId = R.id.item_acc_type_label;
                           }
                        } else {
                           layoutId = R.id.item_acc_type;
                        }
                     } else {
                        layoutId = R.id.item_acc_number_label;
                     }
                  } else {
                     layoutId = R.id.item_acc_number;
                  }
               } else {
                  layoutId = R.id.close;
               }
            } else {
               layoutId = R.id.barrier_start;
            }
         } else {
            layoutId = R.id.barrier_center;
         }

         // getResourceName turns the numeric id into the full resource name, in package:id/entry
         // form, so the message names the missing view.
         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId));
         throw new NullPointerException(message);
      }

      // Any view type other than 1 reaches the UPI layout, which is checked in the same way. Here
      // all three barriers are passed on to the binding.
      View view = StringConcatHelper.inflate(parent, R.layout.adapter_upi_detail_item, parent, false);
      Barrier barrierCenter = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_center);
      if (barrierCenter != null) {
         Barrier barrierEnd = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_end);
         if (barrierEnd != null) {
            Barrier barrierStart = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier_start);
            if (barrierStart != null) {
               ImageView close = (ImageView) ViewBindings.findChildViewById(view, R.id.close);
               if (close != null) {
                  TextView holderName = (TextView) ViewBindings.findChildViewById(view, R.id.item_holder_name);
                  if (holderName != null) {
                     TextView holderNameLabel = (TextView) ViewBindings.findChildViewById(view, R.id.item_holder_name_label);
                     if (holderNameLabel != null) {
                        ImageView qrCode = (ImageView) ViewBindings.findChildViewById(view, R.id.item_qr_code);
                        if (qrCode != null) {
                           TextView upiId = (TextView) ViewBindings.findChildViewById(view, R.id.item_upi_id);
                           if (upiId != null) {
                              TextView upiIdLabel = (TextView) ViewBindings.findChildViewById(view, R.id.item_upi_id_label);
                              if (upiIdLabel != null) {
                                 RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.radioButton);
                                 if (radioButton != null) {
                                    MaterialCardView card = (MaterialCardView) view;
                                    // The binding gets the root card and the ten children found
                                    // above, in the order the CartRowBinding constructor takes
                                    // them.
                                    CartRowBinding viewBinding2 = new CartRowBinding(card, barrierCenter, barrierEnd, barrierStart, close, holderName, holderNameLabel, qrCode, upiId, upiIdLabel, radioButton, 1);
                                    return new BindingHolder(this, viewBinding2);
                                 }
                              } else {
                                 layoutId = R.id.item_upi_id_label;
                              }
                           } else {
                              layoutId = R.id.item_upi_id;
                           }
                        } else {
                           layoutId = R.id.item_qr_code;
                        }
                     } else {
                        layoutId = R.id.item_holder_name_label;
                     }
                  } else {
                     layoutId = R.id.item_holder_name;
                  }
               } else {
                  layoutId = R.id.close;
               }
            } else {
               layoutId = R.id.barrier_start;
            }
         } else {
            layoutId = R.id.barrier_end;
         }
      } else {
         layoutId = R.id.barrier_center;
      }

      // Same failure as the bank path: the id of the first missing UPI child is named in the
      // exception.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(layoutId));
      throw new NullPointerException(message);
   }
}
