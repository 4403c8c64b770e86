package com.fenraro.myseaapp.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenraro.myseaapp.R;
import com.fenraro.myseaapp.adapters.LastActivitiesAdapter;
import com.fenraro.myseaapp.commons.ActivityType;
import com.fenraro.myseaapp.databinding.ActivityUserProfileBinding;
import com.fenraro.myseaapp.persistence.rest.SecurityContext;
import com.fenraro.myseaapp.persistence.rest.User;
import com.fenraro.myseaapp.request.FollowAddUserRequest;
import com.fenraro.myseaapp.request.FollowCheckUserRequest;
import com.fenraro.myseaapp.request.FollowRemoveUserRequest;
import com.fenraro.myseaapp.request.LastActivitiesRequest;
import com.fenraro.myseaapp.request.UserProfileRequest;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

/**
 * The activity tab of a user's pages: the profile of the user named in the extras, or of the
 * signed-in user when there are none. One's own profile shows one's latest activities, paged like
 * the activity feed, and can be edited. Another user's profile shows the about-me text, the
 * followers, following and lists buttons, and can be followed or unfollowed.
 */
public class UserProfileActivity extends AbstractUserCommonActivity implements AbsListView.OnScrollListener {

    private ActivityUserProfileBinding binding;
    private View progressBar;
    private LastActivitiesAdapter lastActivitiesAdapter;

    /**
     * The profile as UserProfileRequest loaded it; null until it has arrived.
     */
    private User user;
    private boolean sameUser;
    /**
     * Null until FollowCheckUserRequest has answered, so neither follow item shows before then.
     */
    private Boolean following;

    private boolean loading = false;
    private int visibleThreshold = 1;
    private int previousTotal = 0;
    private volatile int page = 1;

    public UserProfileActivity() {
        super(R.id.nav_last_activities, R.string.title_activity_user_profile);
    }

    /**
     * Method to finish the activity if logout was called.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences mainPreferences = getSharedPreferences("MySeaPreferences", Context.MODE_PRIVATE);
        // Closes when the stored "legalNote" string is missing or blank after trimming, like the
        // other user pages.
        if (mainPreferences.getString("legalNote", "").trim().isEmpty()) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a signed-in user there is no profile to show; onResume then closes the screen.
        if (app.getSecurityContext() == null || app.getSecurityContext().getUser() == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_user_profile);
        binding = ActivityUserProfileBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        if (userShownText != null) {
            getSupportActionBar().setTitle(userShownText);
        }

        // change the icon of the active tab
        findViewById(R.id.user_bottom_menu_activity_image).setBackgroundResource(R.drawable.menu_icn_activity_active);

        progressBar = findViewById(R.id.smooth_progress_bar);

        SecurityContext sc = app.getSecurityContext();
        sameUser = currentUserUuid == null || currentUserUuid.equals(sc.getUser().getUserUuid());
        if (currentUserUuid == null) {
            currentUserUuid = sc.getUser().getUserUuid();
            userShownText = sc.getUser().getUserShownText();
        }

        fillProfilePicture();
        ((TextView) findViewById(R.id.user_profile_username)).setText(userShownText);

        if (sameUser) {
            binding.userProfileOtherUserView.setVisibility(View.GONE);
            binding.userProfileSameUserView.setVisibility(View.VISIBLE);

            // The feed of one's own activities; scrolling near its end loads the next page.
            lastActivitiesAdapter = new LastActivitiesAdapter(this, sc, true);
            binding.activityListView.setAdapter(lastActivitiesAdapter);
            binding.activityListView.setOnScrollListener(this);
        } else {
            binding.userProfileSameUserView.setVisibility(View.GONE);
            binding.userProfileOtherUserView.setVisibility(View.VISIBLE);

            binding.userProfileAboutMe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickAboutMe(v);
                }
            });
            binding.userProfileButtonFollowers.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPeople(true);
                }
            });
            binding.userProfileButtonFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPeople(false);
                }
            });
            binding.userProfileButtonLists.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickLists(v);
                }
            });
        }

        new UserProfileRequest(this, sc.getToken(), currentUserUuid, sc.getUser().getLocale(), progressBar).execute(false);
        if (!sameUser) {
            new FollowCheckUserRequest(this, sc.getToken(), currentUserUuid, sc.getUser().getLocale(), progressBar).execute();
        }
    }

    /**
     * One's own profile uses the cached own picture, other users the last viewed profile picture.
     * Without the file the default picture is shown.
     */
    private void fillProfilePicture() {
        ImageView userProfilePhoto = findViewById(R.id.user_profile_photo);
        FileInputStream fis;
        try {
            fis = sameUser ? openFileInput("userPicture") : openFileInput("viewedUserProfilePicture");
            userProfilePhoto.setImageBitmap(BitmapFactory.decodeStream(fis));
        } catch (FileNotFoundException e) {
            userProfilePhoto.setImageResource(R.drawable.profile_picture_default_selector);
        }
    }

    /**
     * Called by UserProfileRequest with the loaded profile.
     */
    public void fillParams(User user) {
        this.user = user;

        if (user.getUserShownText() != null) {
            userShownText = user.getUserShownText();
            getSupportActionBar().setTitle(userShownText);
            ((TextView) findViewById(R.id.user_profile_username)).setText(userShownText);
        }

        ((TextView) findViewById(R.id.user_profile_header_photo_number)).setText(user.getNumberOfPhotos().toString());
        ((TextView) findViewById(R.id.user_profile_header_list_number)).setText(getString(R.string.user_profile_list_label_with_number, user.getNumberOfFavoriteLists()));
        ((TextView) findViewById(R.id.user_profile_header_following_number)).setText(getString(R.string.user_profile_following_label_with_number, user.getNumberOfUsersIFollow()));

        binding.userProfileAboutMe.setText(user.getAboutMeShortText());
        binding.userProfileButtonFollowers.setText(getString(R.string.user_profile_followers_label_with_number, user.getNumberOfFollowers()));
        binding.userProfileButtonFollowing.setText(getString(R.string.user_profile_following_label_with_number, user.getNumberOfUsersIFollow()));
        binding.userProfileButtonLists.setText(getString(R.string.user_profile_list_label_with_number, user.getNumberOfFavoriteLists()));

        // The edit item needs the loaded profile.
        invalidateOptionsMenu();
    }

    /**
     * Called by the follow requests: true when the signed-in user follows this user.
     */
    public void fillFollowingStatus(boolean following) {
        this.following = following;
        invalidateOptionsMenu();
    }

    /**
     * Called by LastActivitiesRequest once a page has arrived, so the next request asks for the
     * following page.
     */
    public synchronized void finishLoading() {
        ++page;
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // One request runs at a time: loading clears only when the list has grown past the
        // previous total.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            loading = true;
            new LastActivitiesRequest(app.getSecurityContext(), this, lastActivitiesAdapter, ActivityType.ALL, true, page, 20, progressBar).execute();
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView absListView, final int i) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_profile_same_user, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.user_profile_edit).setVisible(sameUser && user != null);
        menu.findItem(R.id.user_profile_follow_status).setVisible(!sameUser && Boolean.FALSE.equals(following));
        menu.findItem(R.id.user_profile_unfollow_status).setVisible(!sameUser && Boolean.TRUE.equals(following));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        SecurityContext sc = app.getSecurityContext();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.user_profile_edit) {
            Intent editUser = new Intent(this, EditUserActivity.class);
            editUser.putExtra("userInformation", user);
            startActivity(editUser);
            return true;
        } else if (id == R.id.user_profile_follow_status) {
            new FollowAddUserRequest(this, sc.getToken(), currentUserUuid, sc.getUser().getLocale(), progressBar).execute();
            return true;
        } else if (id == R.id.user_profile_unfollow_status) {
            new FollowRemoveUserRequest(this, sc.getToken(), currentUserUuid, sc.getUser().getLocale(), progressBar).execute();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void clickAboutMe(View view) {
        // The about-me page shows the loaded profile.
        if (user != null) {
            Intent aboutMe = new Intent(this, UserAboutMeActivity.class);
            aboutMe.putExtra("userInformation", user);
            startActivity(aboutMe);
        }
    }

    /**
     * Opens this user's people on the followers tab or on the following tab. Like the tabs of the
     * bottom menu, this screen then finishes.
     */
    private void openPeople(boolean followers) {
        Intent people = new Intent(this, PeopleActivity.class);
        people.putExtra(USER_UUID_BUNDLE, currentUserUuid);
        people.putExtra(USER_SHOWN_TEXT_BUNDLE, userShownText);
        people.putExtra(PeopleActivity.BUNDLE_FOLLOWERS_KEY, followers);
        startActivity(people);
        finish();
    }
}
