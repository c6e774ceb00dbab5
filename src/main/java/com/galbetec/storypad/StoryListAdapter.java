/*
 * Binds a list of Story objects to rows that show each title and, on tap, open the viewer for that
 * story's mode. Each bound row stores its Story as the view tag, and the click listener, set once
 * per ViewHolder, reads it back, so a recycled row opens whatever story it currently shows. Before
 * opening, a tap by someone other than the story's source adds one host point to the source's
 * users document. Unless the reader is Guest, it also adds one read point to the reader's
 * document.
 */
package com.galbetec.storypad;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galbetec.storypad.helpers.UiHelper;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.List;

public class StoryListAdapter extends RecyclerView.Adapter<StoryListAdapter.ViewHolder> {

    private Context context;

    /**
     * The list is held by reference; changes to it show only after the adapter is notified.
     */
    private List<Story> storyList;

    public StoryListAdapter(Context context, List<Story> storyList) {
        this.context = context;
        this.storyList = storyList;
    }

    @NonNull
    @Override
    public StoryListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View convertView = inflater.inflate(R.layout.item_story_layout, parent, false);

        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull StoryListAdapter.ViewHolder holder, int position) {

        // The tag must be set on every bind, because the holder's listener never sees the position
        // and reads only the tag.
        holder.itemView.setTag(storyList.get(position));

        Story story = storyList.get(position);

        holder.name.setText(story.getTitle());

    }

    @Override
    public int getItemCount() {
        return storyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.storyItemName);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Story story = (Story) view.getTag();

                    FirebaseFirestore db = FirebaseFirestore.getInstance();

                    String currentUser = UiHelper.getSource();

                    String storySource = story.getSource();

                    // Opening your own story awards no points and only logs.
                    if(currentUser.equals(storySource)){

                        Log.d("TAG", "same user found");

                    }else{

                        DocumentReference hostDocRef = db.collection("users").document(storySource);

                        // FieldValue.increment is applied on the server, so taps from different
                        // readers all add up; the returned task is not observed, so navigation
                        // below does not wait for either write.
                        hostDocRef.update("host_points", FieldValue.increment(1L));

                        // A reader whose source is the literal "Guest" gets no read point, but the
                        // host is still credited.
                        if(!currentUser.equals("Guest")){

                            DocumentReference readerDocRef = db.collection("users").document(currentUser);

                            readerDocRef.update("read_points", FieldValue.increment(1L));

                        }

                    }


                    Class<?> next;
                        if(story.getMode().equals("plain")){
                            next = ViewStoryActivity.class;
                        } else if (story.getMode().equals("url")) {
                                next = ViewUrlActivity.class;

                        }else{
                                next = ViewHtmlActivity.class;
                            }

                    // Mode is mapped the same way as in NewStoryActivity.gotoShow, but nothing is
                    // finished here, so the list stays below the viewer.
                    Intent openActivity = new Intent(context, next);
                    openActivity.putExtra("pad", story.getPad());
                    openActivity.putExtra("source", story.getSource());
                    openActivity.putExtra("code", story.getCode());
                    openActivity.putExtra("title", story.getTitle());
                    context.startActivity(openActivity);
                }
            });

        }
    }

}
