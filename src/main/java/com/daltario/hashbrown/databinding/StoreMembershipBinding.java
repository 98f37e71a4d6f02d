/*
 * Binds the store_membership layout: a LinearLayout root holding a history button and a list view.
 * The inflate methods produce the root, and bind resolves both children by id, history first, so a
 * layout lacking both reports history. The private constructor runs only after both lookups
 * succeed, so both public fields of a returned instance are set.
 */
package com.daltario.hashbrown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltario.hashbrown.R;

public final class StoreMembershipBinding implements ViewBinding {
  /**
   * Returned by getRoot; also the view that both lookups search under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button history;

  @NonNull
  public final ListView listMembership;

  private StoreMembershipBinding(@NonNull LinearLayout rootView, @NonNull Button history,
      @NonNull ListView listMembership) {
    this.rootView = rootView;
    this.history = history;
    this.listMembership = listMembership;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the result; attaching with addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.store_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreMembershipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.history;
      Button history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.list_membership;
      ListView listMembership = ViewBindings.findChildViewById(rootView, id);
      if (listMembership == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child raises
      // NullPointerException before any ClassCastException from a root that is not a LinearLayout.
      return new StoreMembershipBinding((LinearLayout) rootView, history, listMembership);
    }
    // For example, with history present and list_membership absent, id is R.id.list_membership,
    // and its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
