/*
 * Typed view holder for one channel row. It exposes the circular avatar and the unfollow text, and
 * carries two bindable values, a click listener and a RoomChanel, whose setters a subclass
 * implements. The static inflate overloads create the row from R.layout.item_channel, and the bind
 * overloads wrap an existing row. The overloads without a component forward DataBindingUtil's
 * default component to the deprecated ones.
 */
package vn.beldavex.tv365.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.beldavex.tv365.R;
import vn.beldavex.tv365.db.models.local.RoomChanel;
import vn.beldavex.tv365.ui.view.fragment.follow.Listener;

public abstract class ItemChannelBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarChannel;

  @NonNull
  public final TextView tvUnFollow;

  /**
   * Only the subclass setters write both bindable fields; the getters return null until those
   * setters have run.
   */
  @Bindable
  protected Listener mListener;

  @Bindable
  protected RoomChanel mChannel;

  protected ItemChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarChannel, TextView tvUnFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarChannel = avatarChannel;
    this.tvUnFollow = tvUnFollow;
  }

  public abstract void setListener(@Nullable Listener listener);

  @Nullable
  public Listener getListener() {
    return mListener;
  }

  public abstract void setChannel(@Nullable RoomChanel channel);

  @Nullable
  public RoomChanel getChannel() {
    return mChannel;
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given parent only supplies layout parameters, and the caller must
    // add the row to a parent.
    return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row root has no layout parameters until a parent assigns
    // them.
    return ViewDataBinding.<ItemChannelBinding>inflateInternal(inflater, R.layout.item_channel, null, false, component);
  }

  public static ItemChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of an item_channel tree.
    return (ItemChannelBinding)bind(component, view, R.layout.item_channel);
  }
}
