/*
 * Concrete content-card binding. Setting the item marks bit 0x1, and the next pass walks two
 * chains with null checks. The first runs from the item's own snippet to its title and its high
 * thumbnail URL; the second runs from the item's channel result snippet to that snippet's high
 * thumbnail URL. The pass pushes these values, plus the whole item given to showTime, vodVideo and
 * liveVideo, into the views. Click callbacks for the card root and the channel avatar are attached
 * on a full refresh and read the current item and listener when clicked.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.beldavex.tv365.R;

public class ItemContentBindingImpl extends ItemContentBinding implements vn.beldavex.tv365.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The five views that have ids but no expressions take slots 7 to 11. The six views with
        // expressions arrive by tag as slots 1 to 6, and slot 0 is the root.
        sViewsWithIds.put(R.id.v_avatar, 7);
        sViewsWithIds.put(R.id.thumbnail_background, 8);
        sViewsWithIds.put(R.id.imgBackground, 9);
        sViewsWithIds.put(R.id.channel_layout, 10);
        sViewsWithIds.put(R.id.options_button, 11);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are twelve slots: the root, six bound views and five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (vn.beldavex.tv365.ui.extension.VideoCellLayout) bindings[7]
            );
        this.channelTextView.setTag(null);
        this.ivChannel.setTag(null);
        // Slot 3 has no public field; it is kept privately because vodVideo writes to it during
        // each pass.
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        this.thumbnailImageView.setTag(null);
        this.title.setTag(null);
        this.tvLive.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new vn.beldavex.tv365.generated.callback.OnClickListener(this, 2);
        // Source id 2 belongs to the avatar callback and id 1 to the card callback, as the
        // assignments in executeBindings show; the numbers in the field names do not match these
        // ids.
        mCallback3 = new vn.beldavex.tv365.generated.callback.OnClickListener(this, 1);
        // This replaces the all-ones start value of mDirtyFlags with 0x8 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks, so a full refresh updates every data view through mask
                // 0x9 and also attaches the click listeners.
                mDirtyFlags = 0x8L;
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
        // variable ids: 3 = content, 4 = listener, 1 = view
        if (3 == variableId) {
            setContent((vn.beldavex.tv365.db.models.network.Item) variable);
        }
        else if (4 == variableId) {
            setListener((vn.beldavex.tv365.ui.view.fragment.content.Listener) variable);
        }
        else if (1 == variableId) {
            setView((android.view.View) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable vn.beldavex.tv365.ui.view.fragment.content.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in neither 0x9 nor 0x8, so the rebind it requests changes no view; clicks
            // read mListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the value: it sets no dirty bit and requests no rebind.
        this.mView = View;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps any bit that a setter adds during the pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        vn.beldavex.tv365.db.models.network.Item content = mContent;
        vn.beldavex.tv365.ui.view.fragment.content.Listener listener = mListener;
        java.lang.String snippetThumbnailsHighUrl = null;
        vn.beldavex.tv365.db.models.network.Snippet snippet = null;
        vn.beldavex.tv365.db.models.network.channel.ChannelResult contentChannelResult = null;
        java.lang.String snippetThumbnailsHighUrl1 = null;
        vn.beldavex.tv365.db.models.network.Thumbnails snippetThumbnails = null;
        vn.beldavex.tv365.db.models.network.High snippetThumbnailsHigh = null;
        java.lang.String snippetTitle = null;
        vn.beldavex.tv365.db.models.network.Snippet contentChannelResultSnippet = null;
        vn.beldavex.tv365.db.models.network.Thumbnails contentChannelResultSnippetThumbnails = null;
        vn.beldavex.tv365.db.models.network.High contentChannelResultSnippetThumbnailsHigh = null;

        // Mask 0x9 covers the content bit 0x1 and the refresh bit 0x8. Example: an item with a
        // snippet but a null channel result gets its title and thumbnail URL from the snippet,
        // while the avatar URL stays null; both URLs are still passed on below.
        if ((dirtyFlags & 0x9L) != 0) {



                if (content != null) {
                    // read content.channelResult
                    contentChannelResult = content.getChannelResult();
                    // read content.snippet
                    snippet = content.getSnippet();
                }
                // Each link is checked on its own, so a missing object anywhere in either chain
                // leaves the later values null instead of throwing.
                if (contentChannelResult != null) {
                    // read content.channelResult.snippet
                    contentChannelResultSnippet = contentChannelResult.getSnippet();
                }
                if (snippet != null) {
                    // read content.snippet.thumbnails
                    snippetThumbnails = snippet.getThumbnails();
                    // read content.snippet.title
                    snippetTitle = snippet.getTitle();
                }
                if (contentChannelResultSnippet != null) {
                    // read content.channelResult.snippet.thumbnails
                    contentChannelResultSnippetThumbnails = contentChannelResultSnippet.getThumbnails();
                }
                if (snippetThumbnails != null) {
                    // read content.snippet.thumbnails.high
                    snippetThumbnailsHigh = snippetThumbnails.getHigh();
                }
                if (contentChannelResultSnippetThumbnails != null) {
                    // read content.channelResult.snippet.thumbnails.high
                    contentChannelResultSnippetThumbnailsHigh = contentChannelResultSnippetThumbnails.getHigh();
                }
                if (snippetThumbnailsHigh != null) {
                    // read content.snippet.thumbnails.high.url
                    snippetThumbnailsHighUrl = snippetThumbnailsHigh.getUrl();
                }
                if (contentChannelResultSnippetThumbnailsHigh != null) {
                    // read content.channelResult.snippet.thumbnails.high.url
                    snippetThumbnailsHighUrl1 = contentChannelResultSnippetThumbnailsHigh.getUrl();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // These three helpers receive the whole item, which may be null when no content has
            // been set.
            vn.beldavex.tv365.ui.view.binding.BindingUtilsKt.showTime(this.channelTextView, content);
            // The avatar gets the URL from the channel-result chain, and the thumbnail below gets
            // the item's own URL.
            vn.beldavex.tv365.ui.view.binding.BindingUtilsKt.loadImage(this.ivChannel, snippetThumbnailsHighUrl1);
            vn.beldavex.tv365.ui.view.binding.BindingUtilsKt.vodVideo(this.mboundView3, content);
            vn.beldavex.tv365.ui.view.binding.BindingUtilsKt.loadImage(this.thumbnailImageView, snippetThumbnailsHighUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, snippetTitle);
            vn.beldavex.tv365.ui.view.binding.BindingUtilsKt.liveVideo(this.tvLive, content);
        }
        // Only the refresh bit attaches the listeners. For example, setContent alone leaves 0x1,
        // and 0x1 & 0x8 is zero, so the listeners are not reattached.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivChannel.setOnClickListener(mCallback4);
            this.root.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // content
                vn.beldavex.tv365.db.models.network.Item content = mContent;
                // listener
                vn.beldavex.tv365.ui.view.fragment.content.Listener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The listener is read once into a local, so the check and the call use the same
                // object; the item may be null and is passed as it is.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(content);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // content
                vn.beldavex.tv365.db.models.network.Item content = mContent;
                // listener
                vn.beldavex.tv365.ui.view.fragment.content.Listener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // An avatar click passes the same whole item, not its channel result, so the
                    // listener must take the channel from the item itself.
                    listener.channelClick(content);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
