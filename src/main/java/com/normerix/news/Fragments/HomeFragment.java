/*
 * Builds a news home screen with an auto-advancing image banner and up to seven horizontal
 * category rows, each with a heading and a link to a full list. When the view is created and a
 * network is available, it logs in, stores the returned token, then sends that token as a bearer
 * header to fetch one JSON object holding the banner and category arrays. Parsing that object
 * fills fields that several methods share. The ViewAll helpers set each row's heading and link,
 * and init builds the banner pager and the timer that advances it.
 */
package com.normerix.news.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.normerix.news.API.ApiClient;
import com.normerix.news.API.ApiInterface;
import com.normerix.news.API.LoginResult;
import com.normerix.news.Activities.ViewAllActivity;
import com.normerix.news.Adapters.HomeDataAdapter;
import com.normerix.news.Adapters.ViewPagerAdapter;
import com.normerix.news.R;
import com.normerix.news.Utils.GlobalUtils;
import com.normerix.news.Utils.PreferenceUtil;
import com.google.gson.JsonObject;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {
    /**
     * Set only by a successful login with a non-null token, and read by GetHomeData for its
     * Authorization header, so the login must finish first.
     */
    String Token;
    private String mParam1;
    private String mParam2;
    String POST_Id;
    /**
     * The raw banner array from the latest home response, replaced on each successful load.
     */
    JSONArray Banner;
    /**
     * Static, like NUM_PAGES, so the value is shared by every HomeFragment instance and carries
     * over when a new view calls init again; it is not reset there.
     */
    private static int currentPage = 0;
    ProgressBar progressBar;
    /**
     * Set to the banner count in init and used by the auto-advance runnable as the point where it
     * wraps back to page 0.
     */
    private static int NUM_PAGES = 0;
    /**
     * Reassigned once per row in GetHomeData, so it ends up holding only the seventh row's
     * adapter; each RecyclerView keeps a reference to its own adapter.
     */
    HomeDataAdapter homeDataAdapter;
    //Horizontally scroll;
    RecyclerView rvElection;
    RecyclerView rvSports;
    RecyclerView rvPolitics;
    RecyclerView rvEntertainment;
    RecyclerView recycler_five;
    //Recycler 6
    RecyclerView Recycler_six;
    RecyclerView Recycler_seven;
    ViewPager viewPager;
    /**
     * Stays null until a banner list has been loaded, which is why onDestroyView checks it first.
     */
    Timer swipeTimer;
    CirclePageIndicator indicator;
    SwipeRefreshLayout refreshLayout;
    //LineLayout
    LinearLayout Linear_two;
    LinearLayout Linear_three;

    LinearLayout linearLayout_One;
    LinearLayout linearLayout_four;
    LinearLayout linearLayout_five;
    LinearLayout linearLayout_six;
    LinearLayout linearLayout_seven;

    //CategoryInfo
    JSONArray Cate_One;
    JSONArray Cat_two;
    JSONArray Cat_three;
    JSONArray Cat_four;
    JSONArray Cat_five;
    JSONArray Cat_six;
    JSONArray Cat_Seven;

    AppCompatTextView ViewAll_cat1;
    AppCompatTextView ViewAll_cat2;
    AppCompatTextView ViewAll_cat3;
    AppCompatTextView ViewAll_cat4;
    AppCompatTextView ViewAll_cat5;
    AppCompatTextView viewAll_cat6;
    AppCompatTextView viewAll_cat7;
    AppCompatTextView Cat_One_Name;
    AppCompatTextView Cat_two_Name;
    AppCompatTextView Cat_three_Name;
    AppCompatTextView Cat_four_Name;
    AppCompatTextView Cat_Name_six;
    AppCompatTextView Cat_name_five;
    AppCompatTextView Cat_Name_seven;

    /**
     * Each holds the id of the last entry parsed from its row's array, because the parse loop
     * overwrites it on every pass.
     */
    String Cat_one_Id;
    String Cat_two_Id;
    String Cat_three_Id;
    String Cat_four_Id;
    String Cat_six_ID;
    String Cat_Five_ID;
    String Cat_Seven_Id;


    String Category_Name_one;
    String Category_name_two;
    String Category_name_three;
    String Cat_Name_four;
    String CatName_six;
    String Cat_Name_five;
    String CatName_Seven;


    /**
     * These parallel lists are rebuilt for each banner, so index i in every list describes the
     * same banner item.
     */
    ArrayList<String> sliderImageList;
    ArrayList<String> Banner_CatId;
    ArrayList<String> catName;
    ArrayList<String> Banner_Id;
    ArrayList<String> slider_Title;
    ArrayList<String> Title;
    /**
     * Scratch values for the banner loop, overwritten on each item before being copied into the
     * lists.
     */
    String slider_title;
    String Cat_Id;
    String CAT_NAME;


    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    String slider;

    public HomeFragment() {
    }

    /**
     * Passing the values through setArguments rather than a constructor lets the framework restore
     * them when it recreates the fragment, since it calls the empty constructor.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the empty constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ViewAll_cat1 = view.findViewById(R.id.Viewall_cate1);
        ViewAll_cat2 = view.findViewById(R.id.View_all2);
        ViewAll_cat3 = view.findViewById(R.id.ViewAll_cat3);
        ViewAll_cat4 = view.findViewById(R.id.ViewAll_cat4);
        ViewAll_cat5 = view.findViewById(R.id.ViewAll_cat5);
        viewAll_cat6 = view.findViewById(R.id.ViewAll_cat6);
        viewAll_cat7 = view.findViewById(R.id.ViewAll_cat7);
        Cat_One_Name = view.findViewById(R.id.Cat_name1);
        Cat_two_Name = view.findViewById(R.id.Cat_Two_name);
        Cat_three_Name = view.findViewById(R.id.Cat_three_Name);
        Cat_four_Name = view.findViewById(R.id.Cat_four_Name);
        Cat_name_five = view.findViewById(R.id.Cat_five_Name);
        Cat_Name_six = view.findViewById(R.id.Cat_six_Name);
        Cat_Name_seven = view.findViewById(R.id.Cat_seven_Name);
        rvElection = view.findViewById(R.id.rv_election);
        rvSports = view.findViewById(R.id.rv_sports);
        rvPolitics = view.findViewById(R.id.rv_politics);
        rvEntertainment = view.findViewById(R.id.rv_entertainment);

        linearLayout_One = view.findViewById(R.id.Linear_One);
        Linear_two = view.findViewById(R.id.Linear_two);
        Linear_three = view.findViewById(R.id.Linear_three);
        linearLayout_five = view.findViewById(R.id.Cat_five);
        linearLayout_four = view.findViewById(R.id.Cat_four);
        linearLayout_six = view.findViewById(R.id.Cat_six);
        linearLayout_seven = view.findViewById(R.id.Cat_seven);
        recycler_five = view.findViewById(R.id.rv_5);
        Recycler_six = view.findViewById(R.id.rv_cat6);
        Recycler_seven = view.findViewById(R.id.rv_cat7);


        viewPager = view.findViewById(R.id.viewPagerHome);
        indicator = view.findViewById(R.id.indicator);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        progressBar = view.findViewById(R.id.Progress_bar);

        // A pull to refresh only clears the spinner. Nothing here issues a new request.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshLayout.setRefreshing(false);
            }
        });


        // With no network, only the toast is shown: no login or home request runs, and the rows
        // stay as inflated.
        if (GlobalUtils.isNetworkAvailable(getContext())) {
            LoginApi();
        }else {
            Toast.makeText(getContext(), R.string.Network, Toast.LENGTH_LONG).show();
        }

        return view;
    }

    // The banner's auto-advance stops with the view it pages; a new view loads and starts it again.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (swipeTimer != null) {
            swipeTimer.cancel();
        }
    }

    /**
     * Sends a login request with the credentials written in the call. On success it stores the
     * token, shows the progress bar and starts GetHomeData, so the two requests always run one
     * after the other.
     */
    private void LoginApi() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<LoginResult> call = apiService.Login("user@mail.example","YOUR_PASSWORD");
        call.enqueue(new Callback<LoginResult>() {
            @Override
            public void onResponse(Call<LoginResult> call, Response<LoginResult> response) {

                try {
                    // A null body, for example on an HTTP error status, throws inside the try, and
                    // the catch only prints the trace, so nothing further loads.
                    if (response.body().getSuccess() == 1) {
                        Token = response.body().getData().getToken();
                        // With a null token the chain stops here, and the progress bar is never
                        // shown.
                        if (Token != null) {
                            // The token is saved to preferences before the home request so other
                            // screens can read it.
                            PreferenceUtil.setAccessTokenFromServer(getContext(), Token);

                            // Shown here and hidden by either outcome of the home request.
                            progressBar.setVisibility(View.VISIBLE);
                            GetHomeData();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onFailure(Call<LoginResult> call, Throwable t) {
                // A failed login is only logged: no retry, no message to the user, and the
                // progress bar stays as it was.
                Log.e("ErrorExpection", ":" + t);
            }
        });

    }
    /**
     * Fetches the home payload with the bearer token and lays out the banner and all seven rows
     * from it. One try block wraps the entire parse, so the first exception skips every step after
     * it.
     */
    private void GetHomeData(){
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiService.HomeData("Bearer "+Token);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                try{
                    // Hidden before parsing starts, so it disappears even when the body is null or
                    // the JSON fails to parse.
                    progressBar.setVisibility(View.GONE);
                    // Converts Gson's JsonObject to an org.json JSONObject through its string
                    // form, so the rest of the method can use org.json getters.
                    JSONObject object = new JSONObject(String.valueOf(response.body().getAsJsonObject()));
                    // optInt returns 0 when success is missing or not numeric, so such a response
                    // is treated like a failure and nothing is shown.
                    if (object.optInt("success")==1){

                        if (object.has("banner")){
                             Banner = object.getJSONArray("banner");
                            sliderImageList = new ArrayList<>();
                            Banner_CatId = new ArrayList<>();
                            Banner_Id = new ArrayList<>();
                            Title = new ArrayList<>();
                            catName = new ArrayList<>();

                            // Each item must have category_id, imageUri, post_title, ID and
                            // category_name. One missing key throws and aborts the banner and
                            // every category row after it.
                            for (int i = 0; i<Banner.length(); i++){
                                JSONObject jsonObject = (JSONObject) Banner.get(i);
                                jsonObject.getInt("category_id");
                                slider = jsonObject.getString("imageUri");
                                slider_title = jsonObject.getString("post_title");
                                POST_Id = jsonObject.getString("ID");
                                Cat_Id = jsonObject.getString("category_id");
                                CAT_NAME = jsonObject.getString("category_name");


                                sliderImageList.add(slider);
                                Title.add(slider_title);
                                Banner_Id.add(POST_Id);
                                Banner_CatId.add(Cat_Id);
                                catName.add(CAT_NAME);
                            }
                            // Runs only when a banner key exists, so without one there is no pager
                            // adapter and no timer.
                            init(sliderImageList,Title,Banner_Id,Banner_CatId,catName);
                        }

                        // A row's container is made visible only when its key is present, and
                        // nothing here hides it again on a later load.
                        if (object.has("category1")){
                            linearLayout_One.setVisibility(View.VISIBLE);
                           Cate_One = object.getJSONArray("category1");
                              for (int i =0; i<Cate_One.length(); i++){
                                  JSONObject object1 = (JSONObject) Cate_One.get(i);
                                  Cat_one_Id = String.valueOf(object1.getInt("category_id"));
                                  Category_Name_one = object1.getString("category_name");
                                  // Called once per entry, and each call replaces the heading text
                                  // and click listener, so for entries A then B the row shows B's
                                  // name and opens B's list.
                                  ViewAllCat_one(Cat_one_Id,Category_Name_one);
                              }
                        }

                        if (object.has("category2")){
                            Linear_two.setVisibility(View.VISIBLE);
                            Cat_two = object.getJSONArray("category2");
                            for (int i =0; i<Cat_two.length(); i++){
                                JSONObject object1 = (JSONObject) Cat_two.get(i);
                                Cat_two_Id = String.valueOf(object1.getInt("category_id"));
                                Category_name_two = object1.getString("category_name");
                                ViewAll_Two(Cat_two_Id,Category_name_two);
                            }
                        }
                        if (object.has("category3")){
                            Linear_three.setVisibility(View.VISIBLE);
                            Cat_three = object.getJSONArray("category3");
                            for (int i =0; i<Cat_three.length(); i++){
                                JSONObject object1 = (JSONObject) Cat_three.get(i);
                                Cat_three_Id = String.valueOf(object1.getInt("category_id"));
                                Category_name_three = object1.getString("category_name");
                                ViewAllCat_three(Cat_three_Id,Category_name_three);
                            }
                        }
                        if (object.has("category4")){
                            linearLayout_four.setVisibility(View.VISIBLE);
                            Cat_four = object.getJSONArray("category4");
                            for (int i = 0; i< Cat_four.length(); i++){
                                JSONObject jsonObject =(JSONObject) Cat_four.get(i);
                                Cat_four_Id = String.valueOf(jsonObject.getInt("category_id"));
                                Cat_Name_four = jsonObject.getString("category_name");
                                ViewAllCat_four(Cat_four_Id,Cat_Name_four);
                            }
                        }

                        if (object.has("category5")){
                            linearLayout_five.setVisibility(View.VISIBLE);
                            Cat_five = object.getJSONArray("category5");
                            for (int i = 0; i<Cat_five.length(); i++){
                                JSONObject jsonObject = (JSONObject) Cat_five.get(i);
                                Cat_Five_ID = String.valueOf(jsonObject.getInt("category_id"));
                                 Cat_Name_five = jsonObject.getString("category_name");
                                ViewAllCat_five(Cat_Five_ID,Cat_Name_five);
                            }
                        }

                        if (object.has("category6")){
                            linearLayout_six.setVisibility(View.VISIBLE);
                            Cat_six = object.getJSONArray("category6");
                            for (int i = 0; i<Cat_six.length(); i++){
                                JSONObject jsonObject = (JSONObject) Cat_six.get(i);
                                Cat_six_ID = String.valueOf(jsonObject.getInt("category_id"));
                                CatName_six = jsonObject.getString("category_name");
                                ViewAllCat_Six(Cat_six_ID,CatName_six);
                            }
                        }

                        if (object.has("category7")){
                            linearLayout_seven.setVisibility(View.VISIBLE);
                            Cat_Seven = object.getJSONArray("category7");
                            for (int i = 0; i<Cat_Seven.length(); i++){
                                JSONObject jsonObject = (JSONObject) Cat_Seven.get(i);
                                Cat_Seven_Id = String.valueOf(jsonObject.getInt("category_id"));
                                CatName_Seven = jsonObject.getString("category_name");
                                ViewAllCat_Seven(Cat_Seven_Id,CatName_Seven);
                            }
                        }

                         // Each adapter gets its row's whole array plus the name from the last
                         // parsed entry, even when the key was absent and the array is still null
                         // from earlier.
                         homeDataAdapter = new HomeDataAdapter(getContext(), Cate_One,Category_Name_one);
                        // Vertical scrolling is turned off so the horizontal row does not take
                        // vertical drags from the page around it.
                        LinearLayoutManager layoutManager =
                                new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false){
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                        rvElection.setLayoutManager(layoutManager);
                        rvElection.setAdapter(homeDataAdapter);


                         // Same setup as the first row, applied to the second row's array and
                         // name.
                         homeDataAdapter = new HomeDataAdapter(getContext(), Cat_two,Category_name_two);
                        LinearLayoutManager layoutManager1 =
                                new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false){
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                        rvSports.setLayoutManager(layoutManager1);
                        rvSports.setAdapter(homeDataAdapter);

                         // Same setup for the third row.
                         homeDataAdapter = new HomeDataAdapter(getContext(), Cat_three,Category_name_three);
                        LinearLayoutManager layoutManager2 =
                                new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false){
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                        rvPolitics.setLayoutManager(layoutManager2);
                        rvPolitics.setAdapter(homeDataAdapter);

                         // Same setup for the fourth row.
                         homeDataAdapter = new HomeDataAdapter(getContext(), Cat_four,Cat_Name_four);
                        LinearLayoutManager layoutManager3 =
                                new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false){
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                };
                        rvEntertainment.setLayoutManager(layoutManager3);
                        rvEntertainment.setAdapter(homeDataAdapter);

                        // Same setup for the fifth row.
                        homeDataAdapter = new HomeDataAdapter(getContext(), Cat_five,Cat_Name_five);
                        LinearLayoutManager layoutManager4 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false){
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        recycler_five.setLayoutManager(layoutManager4);
                        recycler_five.setAdapter(homeDataAdapter);

                        // Same setup for the sixth row.
                        homeDataAdapter = new HomeDataAdapter(getContext(), Cat_six,CatName_six);
                        LinearLayoutManager layoutManager5 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false){
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        Recycler_six.setLayoutManager(layoutManager5);
                        Recycler_six.setAdapter(homeDataAdapter);

                        // Same setup for the seventh row. After this, the shared field holds only
                        // this adapter.
                        homeDataAdapter = new HomeDataAdapter(getContext(), Cat_Seven,CatName_Seven);
                        LinearLayoutManager layoutManager6 = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false){
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        };
                        Recycler_seven.setLayoutManager(layoutManager6);
                        Recycler_seven.setAdapter(homeDataAdapter);

                    }




                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a transport failure the progress bar is still hidden, and the error is only
                // logged.
                progressBar.setVisibility(View.GONE);
                Log.e("Error", ":"+t);
            }
        });




    }

    /**
     * Shows the recased category name as the first row's heading and makes that row's view-all
     * link open ViewAllActivity for the given category.
     */
    private void ViewAllCat_one(String Cat_Id,String Cat_name) {
        Cat_One_Name.setText(toCamelCase(Cat_name));
       ViewAll_cat1.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(getContext(), ViewAllActivity.class);
                // The extra carries the name as received, not the recased text shown in the
                // heading.
                intent.putExtra("Cat_id",Cat_Id);
                intent.putExtra("Cat_name",Cat_name);
               startActivity(intent);
           }
       });
    }

    /**
     * Same as ViewAllCat_one for the second row's heading and link.
     */
    private void ViewAll_Two(String Cat_id, String Cat_name) {
        Cat_two_Name.setText(toCamelCase(Cat_name));
        ViewAll_cat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewAllActivity.class);
                intent.putExtra("Cat_id",Cat_id);
                intent.putExtra("Cat_name",Cat_name);
                startActivity(intent);
            }
        });

    }

    /**
     * Same pattern for the third row.
     */
    private void ViewAllCat_three(String Cat_id, String Cat_Name) {
        Cat_three_Name.setText(toCamelCase(Cat_Name));
        ViewAll_cat3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewAllActivity.class);
                intent.putExtra("Cat_id",Cat_id);
                intent.putExtra("Cat_name",Cat_Name);
                startActivity(intent);
            }
        });

    }

    /**
     * Same pattern for the fourth row.
     */
    private void ViewAllCat_four(String Cat_id, String Cat_Name) {
        Cat_four_Name.setText(toCamelCase(Cat_Name));
        ViewAll_cat4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewAllActivity.class);
                intent.putExtra("Cat_id",Cat_id);
                intent.putExtra("Cat_name",Cat_Name);
                startActivity(intent);
            }
        });

    }

    /**
     * Same pattern for the fifth row.
     */
    private void ViewAllCat_five(String Cat_id, String Cat_Name) {
        Cat_name_five.setText(toCamelCase(Cat_Name));
        ViewAll_cat5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewAllActivity.class);
                intent.putExtra("Cat_id",Cat_id);
                intent.putExtra("Cat_name",Cat_Name);
                startActivity(intent);
            }
        });

    }

    /**
     * Same pattern for the sixth row.
     */
    private void ViewAllCat_Six(String Cat_id, String Cat_Name) {
        Cat_Name_six.setText(toCamelCase(Cat_Name));
        viewAll_cat6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewAllActivity.class);
                intent.putExtra("Cat_id",Cat_id);
                intent.putExtra("Cat_name",Cat_Name);
                startActivity(intent);
            }
        });

    }

    /**
     * Same pattern for the seventh row.
     */
    private void ViewAllCat_Seven(String Cat_id, String Cat_Name){
        Cat_Name_seven.setText(toCamelCase(Cat_Name));
        viewAll_cat7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ViewAllActivity.class);
                intent.putExtra("Cat_id",Cat_id);
                intent.putExtra("Cat_name",Cat_Name);
                startActivity(intent);
            }
        });

    }



    /**
     * Binds the banner lists to the pager and indicator and starts a timer that moves the pager
     * forward every three seconds. It expects the five lists to have equal length, one entry per
     * banner.
     */
    private void init(ArrayList<String> sliderImageList,ArrayList<String> Title,ArrayList<String> Banner_Id,ArrayList<String>Cat_id, ArrayList<String>name) {
        viewPager.setAdapter(new ViewPagerAdapter(getContext(),sliderImageList,Title,Banner_Id,Cat_id,name));
        // Binds the indicator to the pager so it draws one dot per page and follows the selection.
        indicator.setViewPager(viewPager);
        final float density = getResources().getDisplayMetrics().density;
        // Converts 5 density-independent pixels to pixels, for example 10 pixels at density 2.0.
        indicator.setRadius(5 * density);
        // Example: with three banners, NUM_PAGES is 3, so the runnable below shows pages 0, 1 and
        // 2, then finds currentPage equal to 3 and starts again at 0.
        NUM_PAGES = sliderImageList.size();
        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Wraps before the call because the post-increment on the next line leaves
                // currentPage one past the page it just asked for.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                // The post-increment passes the old value to setCurrentItem and stores old plus
                // one for the next tick.
                viewPager.setCurrentItem(currentPage++, true);
            }
        };
        // A new Timer is created on each call. onDestroyView cancels only the one currently held
        // in swipeTimer.
        swipeTimer = new Timer();
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The TimerTask only posts the update; the pager itself is changed by the
                // handler's thread.
                handler.post(Update);
            }
        }, 3000, 3000);

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Registered on the indicator bound above. Writing the selected position back into
            // currentPage makes the next tick count from the page now showing, including after a
            // user swipe.
            @Override
            public void onPageSelected(int position) {
                currentPage = position;

            }

            @Override
            public void onPageScrolled(int pos, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int pos) {

            }
        });

    }
    /**
     * Returns the input with each space-separated word's first character upper-cased and the rest
     * lower-cased, and null for null input. Empty input gives back an empty string.
     */
    public static String toCamelCase(final String init) {
        if (init == null)
            return null;

        final StringBuilder ret = new StringBuilder(init.length());

        // split drops trailing empty strings but keeps leading and inner ones, so runs of spaces
        // produce empty words that append nothing themselves.
        for (final String word : init.split(" ")) {
            if (!word.isEmpty()) {
                ret.append(word.substring(0, 1).toUpperCase());
                ret.append(word.substring(1).toLowerCase());
            }
            // A space is added until the output is as long as the input, which recreates the
            // original spacing. For "hello WORLD", after "Hello" the length is 5 against 11, so a
            // space goes in; after "World" it is 11, so none does, giving "Hello World". For "ab "
            // only ["ab"] is produced, and the check adds the trailing space back.
            if (ret.length() != init.length())
                ret.append(" ");
        }

        return ret.toString();
    }








}
