/*
 * Concrete channel-row binding that copies the channel's image URL and title into the avatar and
 * title views and routes clicks to the listener. Each setter records a dirty bit and requests a
 * rebind. executeBindings then takes and clears the bits under the lock and updates only the views
 * whose inputs changed. Two click callbacks, with source ids 1 and 2, are attached on a full
 * refresh. On each click they read the current listener and channel, so replacing the listener
 * needs no view update.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChannelBindingImpl extends ItemChannelBinding implements vn.beldavex.tv365.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This is null because every child used here is located through its binding tag rather
        // than by view id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: 0 is the root linear layout, 1 the avatar, 2 the title text and 3
        // the unfollow text. The casts below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Each view located by tag has its tag cleared once it is stored in a field.
        this.avatarChannel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvUnFollow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new vn.beldavex.tv365.generated.callback.OnClickListener(this, 1);
        // Each callback gets this binding and a source id, and _internalCallbackOnClick switches
        // on that id: 1 for the whole row, 2 for the unfollow text.
        mCallback2 = new vn.beldavex.tv365.generated.callback.OnClickListener(this, 2);
        // This replaces the all-ones start value of mDirtyFlags with 0x4 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both masks in executeBindings, so a full refresh rebinds the
                // avatar and title and also attaches the click listeners.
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
        // variable ids: 4 = listener, 2 = channel
        if (4 == variableId) {
            setListener((vn.beldavex.tv365.ui.view.fragment.follow.Listener) variable);
        }
        else if (2 == variableId) {
            setChannel((vn.beldavex.tv365.db.models.local.RoomChanel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable vn.beldavex.tv365.ui.view.fragment.follow.Listener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in neither mask that executeBindings checks, so setting only the listener
            // updates no view; the new value is picked up when a click occurs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setChannel(@Nullable vn.beldavex.tv365.db.models.local.RoomChanel Channel) {
        this.mChannel = Channel;
        synchronized(this) {
            // Example: with only 0x2 pending, 0x2 & 0x6 is nonzero, so the avatar and title
            // rebind, while 0x2 & 0x4 is zero, so the click listeners stay as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        vn.beldavex.tv365.ui.view.fragment.follow.Listener listener = mListener;
        vn.beldavex.tv365.db.models.local.RoomChanel channel = mChannel;
        java.lang.String channelTitle = null;
        java.lang.String channelUrl = null;

        // Mask 0x6 covers the channel bit 0x2 and the refresh bit 0x4. A null channel leaves the
        // title and URL null, and those nulls are still passed to loadImage and setText below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (channel != null) {
                    // read channel.title
                    channelTitle = channel.getTitle();
                    // read channel.url
                    channelUrl = channel.getUrl();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            vn.beldavex.tv365.ui.view.binding.BindingUtilsKt.loadImage(this.avatarChannel, channelUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, channelTitle);
        }
        // Runs only for the refresh bit, so a channel change alone does not reattach the
        // listeners.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.tvUnFollow.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                vn.beldavex.tv365.ui.view.fragment.follow.Listener listener = mListener;
                // channel
                vn.beldavex.tv365.db.models.local.RoomChanel channel = mChannel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                // The listener is read once into a local, so the null check and the call see the
                // same object; the channel may be null and is passed on unchanged.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    listener.onClick(channel);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                vn.beldavex.tv365.ui.view.fragment.follow.Listener listener = mListener;
                // channel
                vn.beldavex.tv365.db.models.local.RoomChanel channel = mChannel;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // This is the unfollow path, with the same single read of the listener; a null
                    // channel is also passed straight to onUnFollow.
                    listener.onUnFollow(channel);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): channel
        flag 2 (0x4L): null
    flag mapping end*/
}
