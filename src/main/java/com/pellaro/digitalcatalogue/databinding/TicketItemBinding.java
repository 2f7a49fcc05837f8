/*
 * Holds a ticket row's two views as fields, plus two bindable variables, an AppFeatures and a
 * Ticket, that a subclass sets through the abstract setters.
 */
package com.pellaro.digitalcatalogue.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pellaro.digitalcatalogue.updated.model.Ticket;
import com.plexussquaredc.util.AppFeatures;
import com.plexussquaredc.util.MaterialRippleLayout;

/**
 * Binding for one support ticket row. The ticket variable fills the ticket number text.
 */
public abstract class TicketItemBinding extends ViewDataBinding {
  @NonNull
  public final MaterialRippleLayout parent;

  @NonNull
  public final TextView ticketNameTextview;

  /**
   * Written only by subclasses through setAppfeatures; nothing in this base class reads it.
   */
  @Bindable
  protected AppFeatures mAppfeatures;

  @Bindable
  protected Ticket mTicket;

  /**
   * Both views must be non-null: parent is the row's MaterialRippleLayout and ticketNameTextview
   * holds its text.
   */
  protected TicketItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialRippleLayout parent, TextView ticketNameTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = parent;
    this.ticketNameTextview = ticketNameTextview;
  }

  public abstract void setAppfeatures(@Nullable AppFeatures appfeatures);

  public abstract void setTicket(@Nullable Ticket ticket);
}
