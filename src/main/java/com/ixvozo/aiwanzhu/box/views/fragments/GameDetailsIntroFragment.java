/*
 * Shows a title taken from fromPage above a vertical list of strings, as one page of an
 * MViewpager. The four-argument constructor stores its values in fields and also copies them into
 * the arguments. When a view is created with the list field still empty, onCreateView reads the
 * values back from the arguments and uses the container as the pager. It then registers the view
 * with the pager at its position and builds the list.
 */
package com.ixvozo.aiwanzhu.box.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvozo.aiwanzhu.box.R;
import com.ixvozo.aiwanzhu.box.common.adapter.GameDetailsIntroAdapter;
import com.ixvozo.aiwanzhu.box.views.common.MViewpager;

import java.util.ArrayList;
import java.util.List;

public class GameDetailsIntroFragment extends Fragment {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    private GameDetailsIntroAdapter adapter;

    private String fromPage = "";
    private int position;
    private MViewpager viewpager;
    private List<String> list;

    /**
     * Android recreates fragments through this constructor; onCreateView then reads list,
     * fromPage and position back from the arguments, and takes the pager it is shown in.
     */
    public GameDetailsIntroFragment() {

    }

    public GameDetailsIntroFragment(List<String> list, String fromPage, MViewpager viewpager, int position) {
        this.list = list;
        this.fromPage = fromPage;
        this.viewpager = viewpager;
        this.position = position;
        Bundle args = new Bundle();
        // The list is copied into an ArrayList because a Bundle stores string lists only in that
        // type; a null list throws a NullPointerException here.
        args.putStringArrayList("list", new ArrayList<>(list));
        args.putString("fromPage", fromPage);
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_game_details_intro, null);
        ButterKnife.bind(this, view);
        // The arguments are read only when list is still null, that is, when the four-argument
        // constructor did not set the fields on this instance.
        if (list == null && getArguments() != null) {
            list = getArguments().getStringArrayList("list");
            fromPage = getArguments().getString("fromPage");
            position = getArguments().getInt("position");
            // The pager is taken only when the container is an MViewpager; otherwise viewpager
            // stays null and no registration happens.
            viewpager = container instanceof MViewpager ? (MViewpager) container : null;
        }
        if (viewpager != null) {
            // Registration runs on every onCreateView, so each newly created view is handed to the
            // pager under the same position.
            viewpager.setObjectForPosition(view, position);
        }
        initUI();
        return view;
    }

    protected void initUI() {
        tvName.setText(fromPage);
        adapter = new GameDetailsIntroAdapter(getContext(), R.layout.item_game_details_intro, list);
        rvContent.setAdapter(adapter);
        rvContent.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvContent.setHasFixedSize(true);
        // With nested scrolling turned off, the list does not take part in nested scrolling with
        // an enclosing scrolling parent.
        rvContent.setNestedScrollingEnabled(false);
    }
}
