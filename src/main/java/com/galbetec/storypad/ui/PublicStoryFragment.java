/*
 * Lists public stories, newest first. onCreateView inflates the layout, sets up Firestore and the
 * progress bar, then calls getList. getList queries "story_codes" for access "public" ordered by
 * createdAt descending and turns each document into a Story. On a non-empty result it hands the
 * list to setUpListView, which attaches a RecyclerView with a StoryListAdapter. The progress bar
 * is visible only while the query runs.
 */
package com.galbetec.storypad.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galbetec.storypad.R;
import com.galbetec.storypad.Story;
import com.galbetec.storypad.models.User;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class PublicStoryFragment extends Fragment {

    private PublicStoryViewModel mViewModel;
    private final String TAG = "Test VAL";
    public Story story;
    public User user;
    /**
     * Created on the first non-empty load. Later loads clear and refill this same list object.
     */
    List<Story> globalStoryList;
    FirebaseFirestore db;
    ProgressBar progressBar;
    DocumentSnapshot lastVisible;
    Query firstQuery;
    public int perPage =
            15;
    public static PublicStoryFragment newInstance() {
        return new PublicStoryFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_public_story, container, false);
        // Must be set before getList, which builds its query from db.
        db = FirebaseFirestore.getInstance();
        progressBar = view.findViewById(R.id.publicStoryProgressBar);
        // Hidden here; getList shows it while the query runs.
        progressBar.setVisibility(View.GONE);
        getList(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment. The ViewModel carries no data.
        mViewModel = new ViewModelProvider(this).get(PublicStoryViewModel.class);
    }
    public void getList(View root){
        progressBar.setVisibility(View.VISIBLE);
        // Firestore needs a composite index on access and createdAt to combine an equality filter
        // with ordering on another field.
        firstQuery = db.collection("story_codes").whereEqualTo("access", "public").orderBy("createdAt",
                Query.Direction.DESCENDING);
        firstQuery.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
            @Override
            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                // A temporary list means an empty or failed result leaves the current list and
                // adapter untouched.
                List<Story> tempStory = new ArrayList<>();
                if (task.isSuccessful()) {
                    for (QueryDocumentSnapshot document : task.getResult()) {
                        tempStory.add(document.toObject(Story.class));
                    }
                    // When no public stories come back, the RecyclerView keeps whatever it showed
                    // before and only the progress bar is hidden.
                    if (tempStory.size() > 0) {
                        if(globalStoryList != null){
                            globalStoryList.clear();
                            globalStoryList.addAll(tempStory);
                        }else{
                            globalStoryList = tempStory;
                        }
                        // root is captured because this callback runs after onCreateView has
                        // returned.
                        setUpListView(root);
                    }
                    progressBar.setVisibility(View.GONE);
                }
                else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Does nothing until a list has loaded. Each call installs a fresh layout manager and adapter
     * over globalStoryList.
     */
    public void setUpListView(View view){

            if (globalStoryList != null) {
                RecyclerView storyList = view.findViewById(R.id.storyList);
                // Tells the RecyclerView that adapter changes do not alter its own size.
                storyList.setHasFixedSize(true);
                storyList.setLayoutManager(new LinearLayoutManager(getContext()));
                com.galbetec.storypad.StoryListAdapter adapter = new com.galbetec.storypad.StoryListAdapter(getContext(), globalStoryList);
                storyList.setAdapter(adapter);
            }

    }
}
