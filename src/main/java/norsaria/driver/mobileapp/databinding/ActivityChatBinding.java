/*
 * Declares typed references to the views of the activity_chat layout and a ChatActivity variable,
 * plus static factories that inflate that layout or bind an already inflated view. A concrete
 * subclass passes the views in through the constructor and implements setActivity. The factories
 * go through inflateInternal or bind with R.layout.activity_chat and cast the result to this type.
 * The view fields are final and set once in the constructor, so they are ready as soon as inflate
 * or bind returns.
 */
package norsaria.driver.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import norsaria.driver.mobileapp.ui.message.chat.ChatActivity;

/**
 * Abstract: the view fields and the activity variable live here, while storing the variable and
 * running bindings are left to a subclass.
 */
public abstract class ActivityChatBinding extends ViewDataBinding {

    @NonNull
    public final View border;
    @NonNull
    public final ImageView btnSendMessage;
    @NonNull
    public final TextView btnStandardText;
    @NonNull
    public final ConstraintLayout chatScren;
    @NonNull
    public final AppCompatEditText etChatMessage;
    @NonNull
    public final ImageView ivTextSizeChange;
    @NonNull
    public final ImageView ivTextSizeVieClose;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RecyclerView rvChatList;
    @NonNull
    public final SeekBar seekbarTextSize;
    @NonNull
    public final View textSizeBorder;
    @NonNull
    public final ConstraintLayout textSizeView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout toolbarBtnBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvTextLargeSize;
    @NonNull
    public final TextView tvTextSize;
    @NonNull
    public final TextView tvTextSizeEnd;
    @NonNull
    public final TextView tvTextSizeStart;
    @NonNull
    public final TextView tvTextSmallSize;
    @NonNull
    public final AppCompatImageView viewBtnBack;
    @NonNull
    public final View viewLine2;
    /**
     * Holds the ChatActivity passed to a subclass's setActivity. getActivity returns it, and it
     * stays null until something is stored.
     */
    protected ChatActivity activity;

    /**
     * Each view argument is stored once in its final field. _localFieldCount goes to
     * ViewDataBinding as the number of observable fields the binding tracks.
     */
    protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View border
        , ImageView btnSendMessage
        , TextView btnStandardText
        , ConstraintLayout chatScren
        , AppCompatEditText etChatMessage
        , ImageView ivTextSizeChange
        , ImageView ivTextSizeVieClose
        , LinearLayout linearLayout
        , RecyclerView rvChatList
        , SeekBar seekbarTextSize
        , View textSizeBorder
        , ConstraintLayout textSizeView
        , Toolbar toolbar
        , LinearLayout toolbarBtnBack
        , TextView toolbarTitle
        , TextView tvTextLargeSize
        , TextView tvTextSize
        , TextView tvTextSizeEnd
        , TextView tvTextSizeStart
        , TextView tvTextSmallSize
        , AppCompatImageView viewBtnBack
        , View viewLine2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.btnSendMessage = btnSendMessage;
        this.btnStandardText = btnStandardText;
        this.chatScren = chatScren;
        this.etChatMessage = etChatMessage;
        this.ivTextSizeChange = ivTextSizeChange;
        this.ivTextSizeVieClose = ivTextSizeVieClose;
        this.linearLayout = linearLayout;
        this.rvChatList = rvChatList;
        this.seekbarTextSize = seekbarTextSize;
        this.textSizeBorder = textSizeBorder;
        this.textSizeView = textSizeView;
        this.toolbar = toolbar;
        this.toolbarBtnBack = toolbarBtnBack;
        this.toolbarTitle = toolbarTitle;
        this.tvTextLargeSize = tvTextLargeSize;
        this.tvTextSize = tvTextSize;
        this.tvTextSizeEnd = tvTextSizeEnd;
        this.tvTextSizeStart = tvTextSizeStart;
        this.tvTextSmallSize = tvTextSmallSize;
        this.viewBtnBack = viewBtnBack;
        this.viewLine2 = viewLine2;
    }

    /**
     * The subclass decides how the value is kept. getActivity only reads back what ends up in the
     * activity field.
     */
    public abstract void setActivity(@Nullable ChatActivity activity);

    @Nullable
    public ChatActivity getActivity() {
        return activity;
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent from DataBindingUtil and leaves the inflation
        // to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates R.layout.activity_chat. root supplies layout parameters, and when attachToRoot
        // is true the new view is also added to root.
        return (ActivityChatBinding)inflateInternal(inflater, norsaria.driver.mobileapp.R.layout.activity_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
        // For callers with no parent container: the default component is supplied and the view is
        // inflated unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root and false mean the view gets no parent and no layout parameters from a
        // container; the caller must add it to a hierarchy itself.
        return (ActivityChatBinding)inflateInternal(inflater, norsaria.driver.mobileapp.R.layout.activity_chat, null, false, bindingComponent);
    }

    public static ActivityChatBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, using the default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view is expected to be the root of an activity_chat layout. The returned binding is cast
        // to this type.
        return (ActivityChatBinding)bind(bindingComponent, view, norsaria.driver.mobileapp.R.layout.activity_chat);
    }
}
