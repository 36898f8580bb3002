/*
 * Builds FragmentContentBinding from an inflated fragment_content root. mapBindings fills a
 * three-slot array: slot 0 holds the root FrameLayout, slot 1 the view with id swipeRefreshLayout
 * and slot 2 the view with id recyclerView. No view is bound to an expression, so executeBindings
 * only clears the dirty flags, and setViewModel only stores its value.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.beldavex.tv365.R;

public class FragmentContentBindingImpl extends FragmentContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indices cast in the private constructor: 1 for the
        // SwipeRefreshLayout and 2 for the RecyclerView.
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] comes first because the parent constructor takes recyclerView before
        // swipeRefreshLayout.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's single flag, so a full invalidation sets only it.
                mDirtyFlags = 0x2L;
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
        // variable id 5: viewModel
        if (5 == variableId) {
            // A value of the wrong type passed for id 5 fails here with a ClassCastException.
            setViewModel((vn.beldavex.tv365.ui.view.fragment.content.ContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable vn.beldavex.tv365.ui.view.fragment.content.ContentViewModel ViewModel) {
        // Only stored: no view of the layout is bound to it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all that executing does, since no view reads a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
