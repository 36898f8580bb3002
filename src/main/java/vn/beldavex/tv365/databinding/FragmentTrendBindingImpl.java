/*
 * Concrete binding for the trend layout. The constructor collects the root frame layout and three
 * children found by id into a four-slot array, passes the three children to the superclass fields
 * and schedules a first pass. Nothing in this layout reads a variable, so the binding pass only
 * clears the dirty bits, and the view model is stored without updating any view.
 */
package vn.beldavex.tv365.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import vn.beldavex.tv365.R;

public class FragmentTrendBindingImpl extends FragmentTrendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 is the root, and these three
        // children are found by id, so the numbers 1 to 3 must match the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.tvNoData, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentTrendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the root plus the three views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTrendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can return this
        // instance instead of mapping the views again.
        setRootTag(root);
        // This replaces the all-ones start value of mDirtyFlags with the single refresh bit before
        // any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Per the flag mapping, 0x2 is the only bit used; it marks a pending full refresh.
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
            setViewModel((vn.beldavex.tv365.ui.view.fragment.trend.TrendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable vn.beldavex.tv365.ui.view.fragment.trend.TrendViewModel ViewModel) {
        // Only stores the value: it sets no dirty bit and requests no rebind, because no view here
        // depends on the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, the pass just clears the pending bits, so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
