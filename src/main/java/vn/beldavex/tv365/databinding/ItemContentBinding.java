/*
 * Typed view holder for one content card. Its eleven view fields cover the card root, the
 * thumbnail and background images, the title, the live label, the channel avatar, the channel row
 * and its text, an options button and a VideoCellLayout. Three bindable values hold an Item, a
 * click listener and a View; a subclass implements their setters, and the getters return the last
 * value set, or null. The inflate overloads build the card from R.layout.item_content, and the
 * bind overloads wrap an existing view. The overloads without a component forward the default
 * component to the deprecated ones.
 */
package vn.beldavex.tv365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.beldavex.tv365.R;
import vn.beldavex.tv365.db.models.network.Item;
import vn.beldavex.tv365.ui.extension.VideoCellLayout;
import vn.beldavex.tv365.ui.view.fragment.content.Listener;

public abstract class ItemContentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final TextView channelTextView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final CircleImageView ivChannel;

  @NonNull
  public final FrameLayout optionsButton;

  /**
   * In the concrete subclass this field comes from slot 0 of the bindings array, so it is the
   * layout's root view; it also receives the card's click callback.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView thumbnailBackground;

  @NonNull
  public final ImageView thumbnailImageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLive;

  @NonNull
  public final VideoCellLayout vAvatar;

  @Bindable
  protected Item mContent;

  @Bindable
  protected Listener mListener;

  /**
   * The subclass's setView only stores this value, and the binding pass never reads it.
   */
  @Bindable
  protected View mView;

  /**
   * The parameter order must match the casts in the subclass's private constructor. These pass the
   * views from slots 10, 6, 9, 4, 11, 0, 8, 1, 5, 2 and 7, in that order.
   */
  protected ItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout channelLayout, TextView channelTextView, ImageView imgBackground,
      CircleImageView ivChannel, FrameLayout optionsButton, LinearLayout root,
      ImageView thumbnailBackground, ImageView thumbnailImageView, TextView title, TextView tvLive,
      VideoCellLayout vAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelLayout = channelLayout;
    this.channelTextView = channelTextView;
    this.imgBackground = imgBackground;
    this.ivChannel = ivChannel;
    this.optionsButton = optionsButton;
    this.root = root;
    this.thumbnailBackground = thumbnailBackground;
    this.thumbnailImageView = thumbnailImageView;
    this.title = title;
    this.tvLive = tvLive;
    this.vAvatar = vAvatar;
  }

  public abstract void setContent(@Nullable Item content);

  @Nullable
  public Item getContent() {
    return mContent;
  }

  public abstract void setListener(@Nullable Listener listener);

  @Nullable
  public Listener getListener() {
    return mListener;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given parent only supplies layout parameters, and the caller adds
    // the card to its parent.
    return ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the card root has no layout parameters from a parent until one
    // is assigned.
    return ViewDataBinding.<ItemContentBinding>inflateInternal(inflater, R.layout.item_content, null, false, component);
  }

  public static ItemContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_content tree.
    return (ItemContentBinding)bind(component, view, R.layout.item_content);
  }
}
