/*
 * Shows one news post loaded from the server by the post and category ids passed in the launching
 * intent: a banner image, an HTML body, the comment count, a date, a bookmark toggle kept in the
 * local SQLite database and a horizontal list of related stories. GetDetail is the one loader;
 * onCreate, a swipe on the detail layout and a tap on a related story through adddetails all call
 * it. Each successful response overwrites shared fields such as title, image, detail, Id,
 * date_details and RelatedList, which the later bookmark, swipe and share handlers read. Choosing
 * a bottom navigation item hides the detail layout and swaps a fragment into a container.
 */
package com.normerix.news.Activities;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normerix.news.API.ApiClient;
import com.normerix.news.API.ApiInterface;
import com.normerix.news.API.DetailResult;
import com.normerix.news.Adapters.SimilarAdapter;
import com.normerix.news.Fragments.ContactFragment;
import com.normerix.news.Fragments.HomeFragment;
import com.normerix.news.Fragments.NotificationFragment;
import com.normerix.news.Fragments.SearchFragment;
import com.normerix.news.R;
import com.normerix.news.Utils.GlobalUtils;
import com.normerix.news.Utils.PreferenceUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing SimilarAdapter.addRelatedDetails lets the related-stories adapter call adddetails
 * when a story is picked.
 */
public class DetailsActivity extends AppCompatActivity implements SimilarAdapter.addRelatedDetails{
ImageView bookMark,Image_APN,imageView,bookMark_fill;
SimilarAdapter similarAdapter;
TextView tvBelowBanner,description,Count,Date;
LinearLayout linearLayout_detail;
RecyclerView rvFeatured;
String Token;
/**
 * Cat_Id and Cat_Name come from the intent; Related_CatId is set by adddetails and swipe_CatId by
 * the swipe handler, and each is passed to GetDetail with its matching post id.
 */
String Cat_Id,Cat_Name,Related_CatId,swipe_CatId;
/**
 * title, image, detail and Id are rewritten by every successful response, so the bookmark click
 * always saves the post shown most recently.
 */
String Post_Id,Already_bookMarked,Related_PostId,Swipe_Id,image,title,detail;
WebView details;
String Id;
TextView Heading;
/**
 * Holds the post date split on spaces; only the first piece is shown and saved with a bookmark.
 */
String[] date_details;
ProgressBar progressBar;
CardView cardView_share;
    /**
     * Three passes in onCreate add two drawables each, six entries in all.
     */
    List<Drawable> imgList = new ArrayList<>();
    /**
     * Stays null until the first successful response, then holds that response's related stories,
     * which may themselves be null.
     */
    ArrayList<DetailResult.RelatedStory> RelatedList;
    /**
     * Bookmarked is reread from the database on each response to decide which bookmark icon shows.
     */
    ArrayList<NEws_BookMark> Bookmarked, mBookMark;
HashMap<String,String> map = new HashMap<>();
    BottomNavigationView bottomNavigationView;
    DatabaseHandler db;

    // Up navigation closes the activity
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }


    /**
     * Token is read before GetDetail is first called, because the request header is built from it
     * at call time.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        //For SqLite
        db = new DatabaseHandler(this);
        Token = PreferenceUtil.getAccessTokenFromServer(this);
        Intent intent=getIntent();
        Post_Id = intent.getStringExtra("Post_id");
        Cat_Id = intent.getStringExtra("Cat_id");
        Cat_Name = intent.getStringExtra("Cat_name");

        //AppBarLayout Custom view
        View view = getLayoutInflater().inflate(R.layout.appbar_layout, null);
        ActionBar mActionBar = getSupportActionBar();
        // The custom action bar view fills the whole bar and is centred; the category name in
        // Heading replaces the default title, which is turned off below.
        ActionBar.LayoutParams params1 = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        Image_APN = view.findViewById(R.id.Image_APN);
        Image_APN.setVisibility(View.GONE);
        Heading=view.findViewById(R.id.actionbar_textview);
        Heading.setVisibility(View.VISIBLE);
        Heading.setText(toCamelCase(Cat_Name));

        //Normal back Button
        Drawable drawable= getResources().getDrawable(R.drawable.ic_back_arrow);
        // SRC_ATOP tints the back arrow black while keeping its shape.
        drawable.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
        mActionBar.setHomeAsUpIndicator(drawable);
        mActionBar.setCustomView(view, params1);
        mActionBar.setDisplayShowCustomEnabled(true);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayHomeAsUpEnabled(true);

        //@ Hooks
        tvBelowBanner = findViewById(R.id.tv_below_banner);
        tvBelowBanner.setText(Html.fromHtml("<font color=#f55516>EXCLUSIVE: </font> <font color=#0E0E0E>Lorem Ipsum is simply dummy text of the printing and typesetting industry.</font>"));
        rvFeatured=findViewById(R.id.rv_featured);

        // The list gets ic_list_image and img12 alternately.
        for(int i=0;i<3;i++) {
            imgList.add(getResources().getDrawable(R.drawable.ic_list_image));
            imgList.add(getResources().getDrawable(R.drawable.img12));
        }
        // BottomNavigationView
        bottomNavigationView = findViewById(R.id.navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        imageView =findViewById(R.id.Image_banner);
        Count=findViewById(R.id.Text_count);
        Date=findViewById(R.id.Text_date);
        bookMark=findViewById(R.id.BookMark);
        bookMark_fill=findViewById(R.id.BookMark_fill);

        linearLayout_detail=findViewById(R.id.Linear_detail);
        details = findViewById(R.id.Description);
        details.getSettings().setJavaScriptEnabled(true);
        progressBar=findViewById(R.id.Progress_bar);
        cardView_share=findViewById(R.id.Share);

        // The network is checked only here; later loads from a swipe or a related story go
        // straight to the request, and a failed one reaches onFailure instead.
        if(GlobalUtils.isNetworkAvailable(this)) {
            if (Cat_Id != null) {
                GetDetail(Post_Id,Cat_Id);
                progressBar.setVisibility(View.VISIBLE);
            }
        }else
            Toast.makeText(this,R.string.Network,Toast.LENGTH_LONG).show();


    // Image_APN starts hidden in onCreate and becomes visible only after a bottom navigation item
    // is chosen, so this click can only happen then.
    Image_APN.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(DetailsActivity.this, PlayVideoActivity.class);
            startActivity(intent);
        }
    });

        // This is for Swipe Functionality
        linearLayout_detail.setOnTouchListener(new OnSwipeTouchListener(DetailsActivity.this){
            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                Toast.makeText(DetailsActivity.this,"Swipe Left gesture detected",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
                Toast.makeText(DetailsActivity.this,"Swipe Right gesture detected",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSwipeBottom() {
                super.onSwipeBottom();
                Toast.makeText(DetailsActivity.this,"Swipe bottom gesture detected",Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onSwipeTop() {
                super.onSwipeTop();
                Toast.makeText(DetailsActivity.this,"Swipe Top gesture detected",Toast.LENGTH_SHORT).show();

            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean handled = super.onTouch(v, event);
                // Related stories are only known once a detail response has arrived. A swipe, the
                // one touch that the detector handles when it ends, loads the first of them.
                if (RelatedList != null && handled && event.getAction() == MotionEvent.ACTION_UP) {
                for (int i=0;i<RelatedList.size();i++){
                    // String.valueOf never returns null, so the check below always passes and the
                    // loop always loads the related story at index 0 and stops.
                    Swipe_Id=String.valueOf(RelatedList.get(i).getPostId());
                                swipe_CatId=String.valueOf(RelatedList.get(i).getCategoryId());
                                if (Swipe_Id != null) {
                                    GetDetail(Swipe_Id,swipe_CatId);
                                    progressBar.setVisibility(View.VISIBLE);
                                    Log.e("SwipeDetails", ":" + Swipe_Id + "Cat" + swipe_CatId);
                                    break;
                                }



                }
                }
                // The result of the swipe detector is returned, so it keeps following the gesture.
                return handled;
            }

        });
    }


    //Inflating Menu For SearchView
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    //This is for Bottom Navigation Click Listener
    public BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Every item hides the detail layout and the category heading, shows Image_APN, and
            // replaces framee_container with a new fragment added to the back stack, so Back
            // returns to the previous fragment.
            switch (item.getItemId()) {
                case R.id.home:
                    Image_APN.setVisibility(View.VISIBLE);
                    Heading.setVisibility(View.GONE);
                    linearLayout_detail.setVisibility(View.GONE);
                    HomeFragment home = new HomeFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.framee_container, home).addToBackStack(null).commit();
                    setTitle("Home");
                    return true;
                case R.id.search:
                    linearLayout_detail.setVisibility(View.GONE);
                    Image_APN.setVisibility(View.VISIBLE);
                    Heading.setVisibility(View.GONE);
                    SearchFragment search = new SearchFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.framee_container, search).addToBackStack(null).commit();
                    setTitle("Search");
                    return true;
                case R.id.Notification:
                    Image_APN.setVisibility(View.VISIBLE);
                    Heading.setVisibility(View.GONE);
                    linearLayout_detail.setVisibility(View.GONE);
                    NotificationFragment notificationFragment = new NotificationFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.framee_container, notificationFragment).addToBackStack(null).commit();
                    setTitle("Notification");
                    return true;
                case R.id.contact:
                    Image_APN.setVisibility(View.VISIBLE);
                    Heading.setVisibility(View.GONE);
                    linearLayout_detail.setVisibility(View.GONE);
                    ContactFragment contactFragment = new ContactFragment();
                    getSupportFragmentManager().beginTransaction().replace(R.id.framee_container, contactFragment).addToBackStack(null).commit();
                    setTitle("Contact");
                    return true;
            }
            // Ids not matched above are also reported as handled.
            return true;
        }
    };

    /// This function is to get the detail of a post by postId and category id
    private void GetDetail(final String Post_Id, final String Cat_Id){
        // The token goes in the header with a Bearer prefix; enqueue runs the request in the
        // background and Retrofit delivers the callback on the main thread, so the views can be
        // updated directly.
        ApiClient.getClient().create(ApiInterface.class).DetailData("Bearer "+ Token,Post_Id,Cat_Id,"10").enqueue(new Callback<DetailResult>() {
            @Override
            public void onResponse(Call<DetailResult> call, Response<DetailResult> response) {
                try {
                    // The success value unboxes here, so a null body or a null success value
                    // throws. The catch below then only prints it; finally hides the progress bar.
                    Integer Success =response.body().getSuccess();
                    //Checks for success is true or not to set values for texts
                    if(Success==1) {
                        progressBar.setVisibility(View.GONE);
                        // RelatedList is reset here and replaced again further down by the
                        // response's own list.
                        RelatedList=new ArrayList<>();
                        title=response.body().getPostDetail().getPostTitle();
                        image=response.body().getPostDetail().getImageUri();
                        detail=response.body().getPostDetail().getPostContent();
                        Id =String.valueOf(response.body().getPostDetail().getID());
                        Picasso.with(DetailsActivity.this).load(image).into(imageView);
                        // This replaces the placeholder text set in onCreate.
                        tvBelowBanner.setText(toCamelCase("EXCLUSIVE: "+title));

                        // A null base URL loads the HTML body as given, decoded as UTF-8.
                        details.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null);
                        String count=String.valueOf(response.body().getPostDetail().getCommentCount());
                        Count.setText(count);
                        String Date_s=response.body().getPostDetail().getPostDate();
                        // The text before the first space is shown; a date with no space is shown
                        // whole.
                        date_details=Date_s.split(" ");
                        Date.setText(date_details[0]);
                        final String PostUrl=response.body().getPostDetail().getGuid();
                        //get Data from database
                        Bookmarked = db.getAllBookMarks();
                        // After the loop, Already_bookMarked holds the Cat_Id of the row saved for
                        // this post, or null when there is none.
                        Already_bookMarked=null;
                        for (int i=0;i<Bookmarked.size();i++){
                            // Id comes from String.valueOf and is never null; the loop does not
                            // stop at a match, so the last matching row decides the category.
                            if (Id.equals(Bookmarked.get(i).getID())) {
                                Already_bookMarked=Bookmarked.get(i).getCat_Id();
                            }

                        }

                        // Every caller shown passes a non-null category, so equals runs on a real
                        // string; a row saved for this post under another category still leaves
                        // the outline icon showing.
                        if(Cat_Id.equals(Already_bookMarked)){
                            bookMark.setClickable(false);
                            bookMark_fill.setVisibility(View.VISIBLE);
                            bookMark.setVisibility(View.GONE);

                        }else {
                            bookMark.setClickable(true);
                            bookMark_fill.setVisibility(View.GONE);
                            bookMark.setVisibility(View.VISIBLE);

                        }


                        // Bookmark is clicked to Store post in DB
                        bookMark.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bookMark.setVisibility(View.GONE);
                                bookMark_fill.setVisibility(View.VISIBLE);
                                mBookMark=new ArrayList<>();
                                NEws_BookMark mNews_bookmark = new NEws_BookMark();
                                // This stores the category of the post shown, as title, detail, date
                                // and image come from the most recent response.
                                mNews_bookmark.setCat_Id(Cat_Id);
                                mNews_bookmark.setTitle(title);
                                mNews_bookmark.setDescription(detail);
                                mNews_bookmark.setDate(date_details[0]);
                                mNews_bookmark.setImage(image);
                                mNews_bookmark.setCat_Type(Cat_Name);
                                mNews_bookmark.setID(Id);
                                // Inserting bookmark in db
                                db.AddBookMark(mNews_bookmark);
                            }
                        });


                        RelatedList = response.body().getRelatedStories();
                        // When the new list is null or empty, the recycler keeps whatever adapter
                        // and items it already had.
                        if (RelatedList != null && RelatedList.size()>0){
                            similarAdapter = new SimilarAdapter(DetailsActivity.this, RelatedList,DetailsActivity.this);
                            // The list scrolls sideways only; vertical scrolling is refused so the
                            // page around it keeps that gesture.
                            LinearLayoutManager mLayoutManager = new LinearLayoutManager(DetailsActivity.this, LinearLayoutManager.HORIZONTAL, false) {
                                @Override
                                public boolean canScrollVertically() {
                                    return false;
                                }
                            };
                            rvFeatured.setLayoutManager(mLayoutManager);
                            rvFeatured.setAdapter(similarAdapter);

                        }


                        // Rebound on each response so the shared link is the guid of the post
                        // shown last.
                        cardView_share.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SharePost(PostUrl);
                            }
                        });


                    }
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    progressBar.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<DetailResult> call, Throwable t) {
                // On failure the fields and views keep the previous post, and only the spinner and
                // a network toast change.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(DetailsActivity.this,R.string.Network,Toast.LENGTH_LONG).show();
            }
        });
    }


    // Callback from SimilarAdapter to load a related post
    @Override
    public void adddetails(HashMap<String, String> relatedPost) {
            // Reads the keys Cat_id and Post_id from the adapter's map; a missing category skips
            // the load, while a missing post id is passed on as null.
            Related_CatId= relatedPost.get("Cat_id");
            Related_PostId= relatedPost.get("Post_id");
            if (Related_CatId != null) {
            progressBar.setVisibility(View.VISIBLE);
                GetDetail(Related_PostId,Related_CatId);
        }
    }


    /// This function is used to share the post
    private void SharePost(String PostUrl) {
        // A plain-text send intent goes through a chooser, with the link placed after a greeting
        // and a blank line.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        String ShareBody="Hey visit this news!!"+"\n\n"+PostUrl;
        String ShareSub = "APN";
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ShareSub);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, ShareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }


    // Makes the first letter of every word capital
    public static String toCamelCase(String value) {

        // Null in gives null out, so Heading.setText receives null when the intent has no category
        // name.
        if (value == null) {
            return null;
        }
        // The builder is sized to the input length, which the loop also uses to decide whether a
        // space follows a word.
        StringBuilder builder = new StringBuilder(value.length());
        String[] words = value.split(" ");
        for (String word : words) {
            // Empty pieces come from repeated spaces; they add no letters but may still add a
            // space, so runs of spaces are kept.
            if (!word.isEmpty()) {
                builder.append(word.substring(0, 1).toUpperCase());
                builder.append(word.substring(1).toLowerCase());
            }
            // A space follows a word until the output reaches the input length. For "world news":
            // "World" has length 5, not 10, so a space is added; "World News" then has length 10
            // and the loop ends with no trailing space. In the detail title, "EXCLUSIVE: Big NEWS"
            // becomes "Exclusive: Big News".
            if (builder.length() != value.length()) {
                builder.append(" ");
            }
        }
        return builder.toString();
    }
}
