/*
 * Exposes the player screen's YouTubePlayerView as a public final field and holds one
 * PlayerViewModel for the layout. A subclass gives the player view to the protected constructor
 * and implements setViewModel; getViewModel returns the model that call stored, or null when it
 * has not run.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import vn.beldavex.tv365.ui.view.fragment.media.player.PlayerViewModel;

/**
 * Binding for R.layout.fragment_player: the views its fragment reads and the viewModel variable.
 */
public abstract class FragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final YouTubePlayerView youtubePlayerView;

  @Bindable
  protected PlayerViewModel mViewModel;

  protected FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YouTubePlayerView youtubePlayerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.youtubePlayerView = youtubePlayerView;
  }

  public abstract void setViewModel(@Nullable PlayerViewModel viewModel);

  @Nullable
  public PlayerViewModel getViewModel() {
    return mViewModel;
  }
}
