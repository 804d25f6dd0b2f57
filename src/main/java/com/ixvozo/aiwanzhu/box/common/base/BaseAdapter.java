/*
 * Provides a RecyclerView adapter that places one optional header, then either the data rows or
 * one optional empty view, then one optional footer. Subclasses give a row layout and implement
 * convert; only data rows are bound, and header, footer and empty views are shown as supplied.
 * Holders are built by reflection as the subclass's concrete K type, found from the generic
 * superclass declaration. If that type cannot be found or built, a plain BaseViewHolder is used.
 * Item clicks, long clicks and child clicks are reported with positions relative to the data list.
 */
package com.ixvozo.aiwanzhu.box.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvozo.aiwanzhu.box.common.adapter.GameTagAdapter;
import com.ixvozo.aiwanzhu.box.common.tag.Attribute;
import com.ixvozo.aiwanzhu.box.common.tag.TagFlowLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @param <T>
 */
public abstract class BaseAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * The view type is passed into each holder's constructor, and onBindViewHolder reads it back
     * to decide whether a holder is a data row.
     */
    public static final int VIEW_HEAD = 0, VIEW_FOOT = 1, VIEW_EMPTY = 2, VIEW_LAYOUT = 3;

    private List<T> data;

    private Context context;

    protected abstract void convert(K holder, T data, int position);

    /**
     * Each count is only ever 0 or 1, and the position arithmetic depends on that.
     */
    private int headCount = 0, footCount = 0, emptyCount = 0;

    private int layoutResId;

    private View layoutFooter;

    private View layoutEmpty;

    private View layoutHeader;

    /**
     * 赋值刷新获取View
     */
    public BaseAdapter(Context context, int layoutResId, List<T> data) {
        //初始化赋值
        this.context = context;
        this.layoutResId = layoutResId;
        this.data = data;
    }


    @Override
    public K onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Header, footer and empty holders wrap the stored View itself, so each of these views can
        // back only one holder at a time.
        if (viewType == VIEW_HEAD) {
            return createBaseViewHolder(layoutHeader, viewType);
        } else if (viewType == VIEW_FOOT) {
            return createBaseViewHolder(layoutFooter, viewType);
        } else if (viewType == VIEW_EMPTY) {
            return createBaseViewHolder(layoutEmpty, viewType);
        } else {
            // Row views are inflated with attachToRoot false, so RecyclerView can attach them
            // itself.
            View view = LayoutInflater.from(context).inflate(layoutResId, viewGroup, false);
            return createBaseViewHolder(view, viewType);
        }
    }

    /**
     * Resolves the concrete K class and builds it, falling back to BaseViewHolder when resolution
     * or construction yields nothing.
     */
    private K createBaseViewHolder(View layout, int viewType) {

        K baseViewHolder = null;

        Class temp = getClass();
        Class z = null;

        // The walk starts at the runtime class and moves up through superclasses, reading each
        // one's generic superclass until a holder type appears. For example, class GameAdapter
        // extends BaseAdapter<Game, GameHolder> gives GameHolder on the first step.
        while (z == null && null != temp) {
            z = getInstancedGenericKClass(temp);
            temp = temp.getSuperclass();
        }

        // 泛型擦除会导致z为null
        if (z == null) {
            // This fallback cast means convert receives a plain BaseViewHolder even when K was
            // meant to be a subclass.
            baseViewHolder = (K) new BaseViewHolder(layout, viewType);
        } else {
            baseViewHolder = createGenericKInstance(z, layout, viewType);
        }
        // A null from createGenericKInstance, after a reflection failure, also falls back to
        // BaseViewHolder.
        return baseViewHolder != null ? baseViewHolder : (K) new BaseViewHolder(layout, viewType);
    }

    /**
     * 获取泛型 K 的实际类型
     */
    private Class getInstancedGenericKClass(Class z) {
        // This returns null when z's superclass is not declared with type arguments.
        Type type = z.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            // Returns the first type argument that is a BaseViewHolder, taking the raw class of a
            // parameterized holder type; other arguments such as the data type T are skipped.
            for (Type temp : types) {
                if (temp instanceof Class) {
                    if (BaseViewHolder.class.isAssignableFrom((Class<?>) temp)) {
                        return (Class<?>) temp;
                    }
                } else if (temp instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) temp).getRawType();
                    if (rawType instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) rawType)) {
                        return (Class<?>) rawType;
                    }
                }
            }
        }
        return null;
    }

    private K createGenericKInstance(Class z, View layout, int viewType) {
        try {
            Constructor constructor;
            // inner and unstatic class
            if (z.isMemberClass() && !Modifier.isStatic(z.getModifiers())) {
                constructor = z.getDeclaredConstructor(this.getClass(), View.class, int.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, layout, viewType);
            } else {
                // Static, nested or top-level holders must declare a constructor taking exactly
                // (View, int).
                constructor = z.getDeclaredConstructor(View.class, int.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(layout, viewType);
            }
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Reached only after a reflection exception has been printed, which tells the caller to
        // use the fallback holder.
        return null;
    }

    /**
     * 内容区域
     */
    @Override
    public void onBindViewHolder(K holder, int position) {

        // Header, footer and empty holders are skipped here, so only data rows get listeners and
        // convert.
        if (holder.getViewType() == VIEW_LAYOUT) {

            //header
            final int p = position - headCount;

            // The lambdas capture p at bind time, and the listeners are reassigned on every bind,
            // so a recycled view reports its current data index.
            if (null != mOnItemClickListener) {
                holder.getItemView().setOnClickListener(view -> mOnItemClickListener.onItemClick(p));
            }

            if (null != mOnItemLongClickListener) {
                holder.getItemView().setOnLongClickListener(view -> {
                    mOnItemLongClickListener.onItemLongClick(p);
                    return true;
                });
            }
            // Null list entries are left unbound, so such a row keeps whatever the recycled view
            // last showed.
            if (data.get(p) != null) {
                convert(holder, data.get(p), position - headCount);
            }
        }

    }


    /**
     * 总数量
     */
    @Override
    public int getItemCount() {
        // With no data, the total is header plus footer plus empty view; with data, the empty view
        // is not counted. For example, 3 items with a header and a footer give 5, and an empty
        // list with all three extras gives 3.
        return data == null || data.size() == 0 ?
                headCount + footCount + emptyCount : data.size() + headCount + footCount;
    }


    /**
     * 获取类型
     */
    @Override
    public int getItemViewType(int position) {
        // With data and a header, position 0 is the header, 1 to size are rows, and size+1 is the
        // footer.
        if (data != null && data.size() > 0) {
            if (isHead(position)) {
                return VIEW_HEAD;
            } else if (isFoot(position)) {
                return VIEW_FOOT;
            } else {
                return VIEW_LAYOUT;
            }
        } else {
            // With no data, position 0 is the header, headCount is the empty view, and any other
            // position is treated as the footer.
            if (isHead(position)) {//如果是顶部
                return VIEW_HEAD;
            } else if (isEmpty(position)) {//空布局
                return VIEW_EMPTY;
            } else {
                return VIEW_FOOT;
            }
        }
    }

    /**
     * 上下文
     */
    public Context getContext() {
        return context;
    }

    //是否有头
    public boolean isHead(int position) {
        // Only position 0 can be the header, and only when one has been added.
        return headCount == 0 ? false : position == 0;
    }

    public boolean hasHead() {
        return headCount > 0;
    }

    //是否是底部
    public boolean isFoot(int position) {
        if (data == null || data.size() == 0) {
            // For an empty list with header and empty view, the footer sits at 0+1+1 = 2; with
            // data of size 3 and a header, it sits at 3+1 = 4.
            return footCount == 0 ? false : position == headCount + emptyCount;
        } else {
            return footCount == 0 ? false : position == data.size() + headCount;
        }


    }

    //是否是空
    public boolean isEmpty(int position) {
        // The empty view counts only while the list is null or empty, and it always follows the
        // header slot.
        return (data == null || data.size() == 0) && emptyCount != 0 && position == headCount;
    }


    /**
     * 顶部添加view
     */
    public void addHeaderView(View view) {
        // Adding again replaces the previous header rather than adding a second one; the full
        // refresh rebuilds every position.
        headCount = 1;
        this.layoutHeader = view;
        notifyDataSetChanged();
    }

    /**
     * 移除顶部view
     */
    public void removeHeaderView() {
        headCount = 0;
        this.layoutHeader = null;
        notifyDataSetChanged();
    }

    /**
     * 空白布局
     */
    public void addEmptyView(View view) {
        emptyCount = 1;
        this.layoutEmpty = view;
        notifyDataSetChanged();
    }

    public void removeEmptyView() {
        emptyCount = 0;
        this.layoutEmpty = null;
        notifyDataSetChanged();
    }

    /**
     * 底部布局
     */
    public void addFooterView(View view) {
        footCount = 1;
        this.layoutFooter = view;
        notifyDataSetChanged();
    }

    public void removeFooterView() {
        footCount = 0;
        this.layoutFooter = null;
        notifyDataSetChanged();
    }

    /**
     * 子类点击事件
     */
    public void addChildClickViewIds(final int id, final View... views) {
        //普通点击事件
        if (null != mOnItemChildClickListener) {
            // Listeners are attached only if an OnItemChildClickListener is already set, so set it
            // before calling this. The id is passed in the callback's position argument.
            for (final View view : views) {
                view.setOnClickListener(v -> mOnItemChildClickListener.onItemChildClick(view, id));
            }
        }
    }

    /**
     * set OnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * set OnItemLongClickListener
     */
    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * set OnItemChildClickListener
     */
    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /**
     * set OnItemChildLongClickListener
     */
    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    /**
     * These listeners are read at bind time, so setting one after rows are bound affects only rows
     * bound later.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemLongClickListener mOnItemLongClickListener = null;
    private OnItemChildClickListener mOnItemChildClickListener = null;
    private OnItemChildLongClickListener mOnItemChildLongClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    public interface OnItemChildLongClickListener {
        void onItemChildLongClick(View view, int position);
    }

    /**
     * lable标签
     */
    protected void gameTag(List<String> tagName, TagFlowLayout tagFlow) {
        Attribute attribute = new Attribute();
        List<String> aliasName = new ArrayList<>();
        // The tags are copied into a new list, and that one list is used for both the alias names
        // and the failure alias names.
        for (int i = 0; i < tagName.size(); i++) {
            aliasName.add(tagName.get(i));
        }
        attribute.setAliasName(aliasName);
        attribute.setFailureAliasName(aliasName);
        GameTagAdapter tagAdapter = new GameTagAdapter(attribute, getContext());
        tagFlow.setAdapter(tagAdapter);
    }

}
