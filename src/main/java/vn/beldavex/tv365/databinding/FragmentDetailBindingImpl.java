/*
 * Builds FragmentDetailBinding from a fragment_detail root and pushes the bound Item into its
 * views. Setting content marks bit 0x1 and requests a rebind. executeBindings then walks the
 * item's nested snippet and channel fields, checking each level for null, so a missing part hands
 * null to the matching view. The follow button gets one click listener, which reads the current
 * viewModel and content and calls setFollow. Setting viewModel causes no rebind, because only the
 * click handler reads it.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.beldavex.tv365.R;

/**
 * It implements the Listener so that the click listener built in the constructor can call back
 * into _internalCallbackOnClick.
 */
public class FragmentDetailBindingImpl extends FragmentDetailBinding implements vn.beldavex.tv365.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 6 are views with binding tags, 7 and 8 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.vChannel, 8);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Slots 1, 2, 4 and 5 are the text views that executeBindings fills with the title, viewCount,
     * the channel title and followCount.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size and has to cover the highest slot used, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 6 are the avatar and the follow button; they go to the parent's public
        // fields together with the views in slots 7 and 8.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.Button) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            );
        // After lookup, the binding tags are cleared on the mapped views too, not only on the
        // root.
        this.avatarChannel.setTag(null);
        this.btnFollow.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new vn.beldavex.tv365.generated.callback.OnClickListener(this, 1);
        // The full bit 0x4 makes the first executeBindings fill every view and attach mCallback5
        // to the follow button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it is the only bit that attaches the click
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 3 = content, 5 = viewModel
        if (3 == variableId) {
            setContent((vn.beldavex.tv365.db.models.network.Item) variable);
        }
        else if (5 == variableId) {
            setViewModel((vn.beldavex.tv365.ui.view.fragment.media.detail.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable vn.beldavex.tv365.db.models.network.Item Content) {
        this.mContent = Content;
        synchronized(this) {
            // 0x1 is the content bit. executeBindings' mask 0x5 includes it, so a new item updates
            // the image and texts but does not touch the listener.
            mDirtyFlags |= 0x1L;
        }
        // 3 is BR.content, so observers of this binding learn that content changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable vn.beldavex.tv365.ui.view.fragment.media.detail.DetailViewModel ViewModel) {
        // Read only when the follow button is clicked, so no view is rebound.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setContent during this pass
            // sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mContent is read once into a local, so a later setContent does not change what this pass
        // shows.
        vn.beldavex.tv365.db.models.network.Item content = mContent;
        vn.beldavex.tv365.db.models.network.Snippet contentSnippet = null;
        java.lang.String contentSnippetTitle = null;
        java.lang.String contentSnippetChannelTitle = null;
        vn.beldavex.tv365.db.models.network.channel.ChannelResult contentChannelResult = null;
        vn.beldavex.tv365.db.models.network.Snippet contentChannelResultSnippet = null;
        vn.beldavex.tv365.db.models.network.Thumbnails contentChannelResultSnippetThumbnails = null;
        vn.beldavex.tv365.db.models.network.High contentChannelResultSnippetThumbnailsHigh = null;
        java.lang.String contentChannelResultSnippetThumbnailsHighUrl = null;

        // 0x5 is the content bit 0x1 plus the full bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                // Each level is read only when the one above is non-null, so a null anywhere
                // leaves every value below it null.
                if (content != null) {
                    // read content.snippet
                    contentSnippet = content.getSnippet();
                    // read content.channelResult
                    contentChannelResult = content.getChannelResult();
                }
                if (contentSnippet != null) {
                    // read content.snippet.title
                    contentSnippetTitle = contentSnippet.getTitle();
                    // read content.snippet.channelTitle
                    contentSnippetChannelTitle = contentSnippet.getChannelTitle();
                }
                // For example, an item whose channelResult snippet has no thumbnails ends with a
                // null url, and loadImage receives that null.
                if (contentChannelResult != null) {
                    // read content.channelResult.snippet
                    contentChannelResultSnippet = contentChannelResult.getSnippet();
                }
                if (contentChannelResultSnippet != null) {
                    // read content.channelResult.snippet.thumbnails
                    contentChannelResultSnippetThumbnails = contentChannelResultSnippet.getThumbnails();
                }
                if (contentChannelResultSnippetThumbnails != null) {
                    // read content.channelResult.snippet.thumbnails.high
                    contentChannelResultSnippetThumbnailsHigh = contentChannelResultSnippetThumbnails.getHigh();
                }
                if (contentChannelResultSnippetThumbnailsHigh != null) {
                    // read content.channelResult.snippet.thumbnails.high.url
                    contentChannelResultSnippetThumbnailsHighUrl = contentChannelResultSnippetThumbnailsHigh.getUrl();
                }
        }
        // The same mask is tested again, so views are written only when content changed or on a
        // full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

            vn.beldavex.tv365.ui.view.binding.BindingUtilsKt.loadImage(this.avatarChannel, contentChannelResultSnippetThumbnailsHighUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, contentSnippetTitle);
            // viewCount and followCount receive the whole Item, which may be null, rather than one
            // of its fields.
            vn.beldavex.tv365.ui.view.binding.BindingUtilsKt.viewCount(this.mboundView2, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, contentSnippetChannelTitle);
            vn.beldavex.tv365.ui.view.binding.BindingUtilsKt.followCount(this.mboundView5, content);
        }
        // The listener is set only on a full rebind; a content change alone leaves the existing
        // listener in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnFollow.setOnClickListener(mCallback5);
        }
    }
    /**
     * Runs on each click of btnFollow. viewModel and content are read at click time, so the latest
     * values set are used. With no viewModel the click does nothing, while a null content is still
     * passed to setFollow.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // content
        vn.beldavex.tv365.db.models.network.Item content = mContent;
        // viewModel
        vn.beldavex.tv365.ui.view.fragment.media.detail.DetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setFollow(content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
