/*
 * Declares the typed handle to fragment_detail. It holds four views the fragment reaches directly:
 * the channel avatar, the follow button, the RecyclerView and the channel row. It also holds two
 * bindable variables, a DetailViewModel and the Item shown as content. Each variable has an
 * abstract setter that the subclass provides and a getter that returns the last value set, or
 * null.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import vn.beldavex.tv365.db.models.network.Item;
import vn.beldavex.tv365.ui.view.fragment.media.detail.DetailViewModel;

/**
 * Binding for R.layout.fragment_detail. It shows the content (title, views, channel avatar, name
 * and subscribers), and its follow button calls viewModel.setFollow(content).
 */
public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarChannel;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout vChannel;

  @Bindable
  protected DetailViewModel mViewModel;

  /**
   * The click handler also reads this at click time, so setFollow gets the item that is bound when
   * the button is pressed.
   */
  @Bindable
  protected Item mContent;

  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarChannel, Button btnFollow, RecyclerView recyclerView,
      LinearLayout vChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarChannel = avatarChannel;
    this.btnFollow = btnFollow;
    this.recyclerView = recyclerView;
    this.vChannel = vChannel;
  }

  public abstract void setViewModel(@Nullable DetailViewModel viewModel);

  @Nullable
  public DetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setContent(@Nullable Item content);

  @Nullable
  public Item getContent() {
    return mContent;
  }
}
