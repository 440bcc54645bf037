/*
 * Builds the species selection grid as a vertical stack of four-column rows of square image
 * buttons, one per entry in the species resource arrays, followed by five web-link buttons when at
 * least one species exists. The constructor reads the enabled flags, species IDs and margins;
 * getSpeciesImages then loads the orientation-specific image arrays into fields, walks the flags
 * to fill rows, appends the web buttons through breakToNewRowIfFull and the
 * Add...ButtonToLinearLayout helpers, and recycles the arrays before returning. Enabled species
 * buttons push a fragment through FragmentStack for the host MainActivity, web buttons start a
 * view intent, and both swap between stored normal and pressed drawables while touched.
 */
package com.zensaza.feralscan_pest_mapping.objects;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zensaza.feralscan_pest_mapping.R;
import com.zensaza.feralscan_pest_mapping.activity.MainActivity;
import com.zensaza.feralscan_pest_mapping.fragment.species.HomeFragment;
import com.zensaza.feralscan_pest_mapping.fragment.species.PreHomeFragment;
import com.zensaza.feralscan_pest_mapping.view.SquareImageView;

/**
 * The Context given here supplies resources, view construction and the window service, and is also
 * the MainActivity that fragment pushes and web intents go through.
 */
public class SpeciesImages {
    private Context mContext;
    /**
     * Per-species flag from species_enabled: the value 1 marks a species enabled, and any other
     * value gives a disabled, coming-soon button. Its length sets how many species buttons are
     * built, so the ID and image arrays need at least as many entries.
     */
    private int[] mEnabled;
    /**
     * Species IDs aligned by index with mEnabled; each button stores its ID so the click handler
     * can choose and parameterise the fragment to open.
     */
    private int[] mSpeciesID;
    /**
     * Image arrays for the normal, disabled and pressed states, indexed like mEnabled. They are
     * reloaded for the current orientation at the start of every getSpeciesImages call and
     * recycled at its end, so they hold no usable data between calls.
     */
    private TypedArray mImages;
    private TypedArray mImagesDisabled;
    private TypedArray mImagesPressed;

    /**
     * Pixel sizes from dimension resources, used both as the outer padding of the whole grid and
     * as the inner padding of every button.
     */
    private int mHorizontalMargin;
    private int mVerticalMargin;
    private int mColumns;

    /**
     * Reads the flag and ID arrays and the margins once; the image arrays depend on orientation
     * and are fetched on each build instead.
     */
    public SpeciesImages(Context context)
    {
        mContext = context;
        mEnabled = mContext.getResources().getIntArray(R.array.species_enabled);
        mSpeciesID = mContext.getResources().getIntArray(R.array.species_id);
        mHorizontalMargin = mContext.getResources().getDimensionPixelSize(R.dimen.species_images_horizontal_margin);
        mVerticalMargin = mContext.getResources().getDimensionPixelSize(R.dimen.species_images_vertical_margin);
        mColumns = R.integer.species_columns;
    }

    /**
     * Reads a boolean resource rather than measuring the display, so the result follows whichever
     * resource qualifier set is active for this Context.
     */
    public boolean isLandscape(){
        return mContext.getResources().getBoolean(R.bool.is_landscape);
    }


    /**
     * Builds a new view tree on each call. Rows are horizontal LinearLayouts whose buttons each
     * carry weight 0.25, so four buttons fill a row; a partly filled last row gets a spacer with
     * the leftover weight. Species buttons come first in array order, then the five web buttons
     * continue the same slot numbering. With no species the loop never runs and only the padded,
     * empty root is returned.
     */
    public LinearLayout getSpeciesImages() {
        //Obtain typed array of all images used in list of species
        if (isLandscape()) {
            mImages = mContext.getResources().obtainTypedArray(R.array.species_images_landscape);
            mImagesDisabled = mContext.getResources().obtainTypedArray(R.array.species_images_landscape_disabled);
            mImagesPressed = mContext.getResources().obtainTypedArray(R.array.species_images_landscape_pressed);
        } else {
            mImages = mContext.getResources().obtainTypedArray(R.array.species_images_portrait);
            mImagesDisabled = mContext.getResources().obtainTypedArray(R.array.species_images_portrait_disabled);
            mImagesPressed = mContext.getResources().obtainTypedArray(R.array.species_images_portrait_pressed);
        }
        // Root column that receives one horizontal LinearLayout per row.
        LinearLayout rootLinearLayout = new LinearLayout(mContext);
        rootLinearLayout.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ));
        rootLinearLayout.setOrientation(LinearLayout.VERTICAL);

        //Establish size of each button- 1/4 of screen width, square
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;
        int buttonWidth = (screenWidth- (mHorizontalMargin *2)) /4;

        //Set margins around list
        rootLinearLayout.setPadding(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);

        // Row currently being filled; null means the next button starts a new row.
        LinearLayout lineLinearLayout = null;
        // Every button takes a quarter of the row weight, matching the four columns assumed by the
        // modulus checks below.
        float buttonWeight;
        for( int index = 0; index < mEnabled.length; index++)
        {
            if( lineLinearLayout == null )
            {
                lineLinearLayout = new LinearLayout(mContext);
                lineLinearLayout.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ));
            }
            // Width and height in the layout params are 0, so the weight alone sets the width
            // within the row.
            SquareImageView squareImageView = new SquareImageView(mContext);
            buttonWeight = 1.0f/4;
            squareImageView.setLayoutParams(new LinearLayout.LayoutParams(0, 0, buttonWeight));
            squareImageView.setPadding(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);
            // Only enabled species get click and touch listeners; disabled ones are inert views
            // that show the dimmed image.
            if( mEnabled[index] == 1 )
            {
                //Set on click listener if the species is enabled
                squareImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SquareImageView imageView =(SquareImageView) view;
                        if( !imageView.getComingSoon()) {
                            if( imageView.getRelatedID() == 1 ) {
                                //Species with ID 1 goes through an intermediate pre-home fragment
                                PreHomeFragment preHomeFragment = PreHomeFragment.newInstance(imageView.getRelatedID());
                                FragmentStack.getInstance().pushFragment((MainActivity) mContext, preHomeFragment, true, true);
                            }
                            else {
                                //All other species go directly to the home fragment
                                if (mContext instanceof MainActivity) {
                                    // The fragment receives the stored species ID, not the grid
                                    // position.
                                    HomeFragment homeFragment = HomeFragment.newInstance(imageView.getRelatedID());
                                    FragmentStack.getInstance().pushFragment((MainActivity) mContext, homeFragment, true, true);
                                }
                            }
                        }
                        imageView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    }
                });
                // Shows the pressed image while a finger is down and restores the normal image on
                // release or cancel; other actions such as moves leave the image unchanged.
                squareImageView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        if( motionEvent.getAction() == MotionEvent.ACTION_DOWN ) {
                            SquareImageView ImageView = (SquareImageView)view;
                            // Coming-soon views keep their image on touch.
                            if( !ImageView.getComingSoon() ) {
                                ImageView.setImageDrawable(ImageView.getDrawablePressedState());
                            }
                        }
                        else
                        {
                            // Both UP and CANCEL restore the normal image, so the button does not
                            // keep its pressed look after a gesture that ends without a click.
                            if( (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)|| (motionEvent.getAction() == MotionEvent.ACTION_UP) )
                            {
                                SquareImageView ImageView = (SquareImageView)view;
                                if( !ImageView.getComingSoon() ) {
                                    ImageView.setImageDrawable(ImageView.getDrawableNormalState());
                                }
                            }
                        }
                        //Return false so that onClick gets called
                        return false;
                    }
                });
            }
            int iresourceDefaultState;
            int iresourcePressedState;
            // getResourceId falls back to 0 when the array entry is missing or is not a resource
            // reference.
            iresourceDefaultState = mImages.getResourceId(index, 0);
            iresourcePressedState = mImagesPressed.getResourceId(index, 0);
            if( mEnabled[index] != 1 )
            {
                //If disabled, set images to disabled versions, and transparency to 50%
                iresourceDefaultState = mImagesDisabled.getResourceId(index, 0);
                iresourcePressedState = mImagesDisabled.getResourceId(index, 0);
                squareImageView.setAlpha(0.5f);
            }
            //Convert default and pressed resource ids to drawables
            Drawable defaultState = ContextCompat.getDrawable(mContext,iresourceDefaultState);
            Drawable pressedState = ContextCompat.getDrawable(mContext,iresourcePressedState);
            //Store normal, pressed and related IDs into view for later use
            squareImageView.setImageDrawable(defaultState );
            squareImageView.setDrawableNormalState(defaultState);
            squareImageView.setDrawablePressedState(pressedState);
            squareImageView.setRelatedID(mSpeciesID[index]);
            // Coming-soon is the inverse of the enabled flag, and both listeners check it before
            // changing the image or navigating.
            squareImageView.setComingSoon(mEnabled[index] != 1);

            lineLinearLayout.addView(squareImageView);
            // A row is closed when it holds four buttons or when the last species has just been
            // placed. Example with six species: index 3 closes the first row with no spacer, and
            // index 5 is last, so it enters the web-button branch.
            if(((index+1) % 4 == 0)|| (index +1) == mEnabled.length )
            {   //Add full rows, rows that would be partials are hanndled in next if
                // From here index stops naming a species and becomes the slot position of each web
                // button. Because index ends up beyond mEnabled.length, the for loop stops after
                // this pass.
                if( (index +1) == mEnabled.length )  {
                    // With six species the myna button takes slot 6 (row position 2) and goat slot
                    // 7 (position 3). Slot 8 is a multiple of 4, so that row is attached to the
                    // root, and other pests, new incursions and website fill slots 8 to 10 of a
                    // new row.
                    index++;
                    //Add website button to launch myna website
                    LinearLayout buttonLinearLayout = breakToNewRowIfFull(rootLinearLayout, lineLinearLayout, 4, index);
                    AddMynaButtonToLinearLayout(buttonLinearLayout, buttonWeight);
                    index++;
                    //Add website button to launch ferral goat website
                    buttonLinearLayout = breakToNewRowIfFull(rootLinearLayout, buttonLinearLayout, 4, index);
                    AddGoatButtonToLinearLayout(buttonLinearLayout, buttonWeight);
                    index++;
                    //Add website button to launch other pests website
                    buttonLinearLayout = breakToNewRowIfFull(rootLinearLayout, buttonLinearLayout, 4, index);
                    AddOtherPestsButtonToLinearLayout(buttonLinearLayout, buttonWeight);
                    index++;
                    //Add website button to launch new incursions website
                    buttonLinearLayout = breakToNewRowIfFull(rootLinearLayout, buttonLinearLayout, 4, index);
                    AddNewIncursionsButtonToLinearLayout(buttonLinearLayout, buttonWeight);
                    index++;
                    //Add website button to display website information
                    buttonLinearLayout = breakToNewRowIfFull(rootLinearLayout, buttonLinearLayout, 4, index);
                    AddWebsiteButtonToLinearLayout(buttonLinearLayout, buttonWeight);
                    //Continue with the row holding the last button
                    lineLinearLayout = buttonLinearLayout;
                }
                //Add spacer for partial rows
                int imodcheck = (index + 1) % 4;
                // With six species the website button sits in slot 10, so imodcheck is 11 % 4 = 3
                // and the spacer gets weight 0.25 * 1, keeping the three buttons at quarter width
                // instead of stretching them. When the buttons end exactly on a row boundary,
                // imodcheck is 0 and no spacer is added.
                if( (imodcheck) > 0 )
                {
                    // An empty TextView serves only as a weighted placeholder.
                    TextView spacer = new TextView(mContext);
                    spacer.setLayoutParams(new LinearLayout.LayoutParams( 0, 0, buttonWeight * (4-imodcheck)));
                    lineLinearLayout.addView(spacer);
                }
                // The closed row is attached here and the variable cleared, so the next iteration,
                // if any, starts a fresh row.
                rootLinearLayout.addView(lineLinearLayout);
                lineLinearLayout = null;
            }
        }
        // The typed arrays are released once all IDs have been read; the fields must not be read
        // again until the next build reloads them.
        mImages.recycle();
        mImagesDisabled.recycle();
        mImagesPressed.recycle();
        return rootLinearLayout;
    }

    /**
     * Returns the row the next web button should go into. index is the zero-based slot that button
     * will occupy; when it is a multiple of columns, the current row is already full, so that row
     * is attached to the root and a new, unattached row is returned. Example: slot 8 with 4
     * columns commits the row holding slots 4 to 7. The caller attaches the last row it gets.
     */
    private LinearLayout breakToNewRowIfFull(LinearLayout rootLinearLayout, LinearLayout lineLinearLayout, int columns, int index) {
        //Break out if we are at the end of a row
        if( index % columns == 0) {
            rootLinearLayout.addView(lineLinearLayout);
            lineLinearLayout = new LinearLayout(mContext);
            lineLinearLayout.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT ));
        }
        return lineLinearLayout;
    }

    /**
     * Adds the website information button, the last of the five web buttons. Like the others it
     * uses quarter weight and margin padding, and it stores a normal and a highlight icon for the
     * press swap.
     */
    private void AddWebsiteButtonToLinearLayout(LinearLayout lineLinearLayout, float buttonWeight) {
        SquareImageView squareImageView = new SquareImageView(mContext);
        squareImageView.setLayoutParams(new LinearLayout.LayoutParams(0, 0, buttonWeight));
        squareImageView.setPadding(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);
        // Orientation picks the landscape or portrait icon pair, and the highlight icon is stored
        // as the pressed state.
        if (isLandscape()) {
            squareImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_landscape_website,null));
            squareImageView.setDrawableNormalState(mContext.getResources().getDrawable(R.drawable.icon_landscape_website,null));
            squareImageView.setDrawablePressedState(mContext.getResources().getDrawable(R.drawable.icon_landscape_website_highlight,null));
        }
        else
        {
            squareImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_portrait_website,null));
            squareImageView.setDrawableNormalState(mContext.getResources().getDrawable(R.drawable.icon_portrait_website,null));
            squareImageView.setDrawablePressedState(mContext.getResources().getDrawable(R.drawable.icon_portrait_website_highlight,null));
        }
        // Opens the page with an ACTION_VIEW intent, which the system routes to an app that
        // handles web addresses. Nothing launches when the Context is not a MainActivity, but
        // haptic feedback still plays.
        squareImageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SquareImageView imageView =(SquareImageView) view;
                if (mContext instanceof MainActivity) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pestmapping.example/mobile"));
                    mContext.startActivity(intent);
                }
                imageView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
        });
        // This method never sets the coming-soon flag, so the pressed swap happens only while
        // SquareImageView leaves that flag false.
        squareImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if( motionEvent.getAction() == MotionEvent.ACTION_DOWN ) {
                    SquareImageView ImageView = (SquareImageView)view;
                    if( !ImageView.getComingSoon() ) {
                        ImageView.setImageDrawable(ImageView.getDrawablePressedState());
                    }
                }
                else
                {
                    if( (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)|| (motionEvent.getAction() == MotionEvent.ACTION_UP) )
                    {
                        SquareImageView ImageView = (SquareImageView)view;
                        if( !ImageView.getComingSoon() ) {
                            ImageView.setImageDrawable(ImageView.getDrawableNormalState());
                        }
                    }
                }
                //Return false so that onClick gets called
                return false;
            }
        });
        // Appended to whichever row the caller passes; breakToNewRowIfFull is what guarantees that
        // row still has a free slot.
        lineLinearLayout.addView(squareImageView);
    }
    /**
     * Adds the new incursions button, the fourth web button placed after the species.
     */
    private void AddNewIncursionsButtonToLinearLayout(LinearLayout lineLinearLayout, float buttonWeight) {
        SquareImageView squareImageView = new SquareImageView(mContext);
        squareImageView.setLayoutParams(new LinearLayout.LayoutParams(0, 0, buttonWeight));
        squareImageView.setPadding(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);
        // The landscape and portrait variants differ only in their icon pair.
        if (isLandscape()) {
            squareImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_landscape_newincursion_web,null));
            squareImageView.setDrawableNormalState(mContext.getResources().getDrawable(R.drawable.icon_landscape_newincursion_web,null));
            squareImageView.setDrawablePressedState(mContext.getResources().getDrawable(R.drawable.icon_landscape_newincursion_web_highlight,null));
        }
        else
        {
            squareImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_portrait_newincursion_web,null));
            squareImageView.setDrawableNormalState(mContext.getResources().getDrawable(R.drawable.icon_portrait_newincursion_web,null));
            squareImageView.setDrawablePressedState(mContext.getResources().getDrawable(R.drawable.icon_portrait_newincursion_web_highlight,null));
        }
        // The click differs from the other web buttons only in the page path it opens.
        squareImageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SquareImageView imageView =(SquareImageView) view;
                if (mContext instanceof MainActivity) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pestmapping.example/newincursion"));
                    mContext.startActivity(intent);
                }
                imageView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
        });
        // Same press swap as the species buttons, restoring the normal icon on release or cancel.
        squareImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if( motionEvent.getAction() == MotionEvent.ACTION_DOWN ) {
                    SquareImageView ImageView = (SquareImageView)view;
                    if( !ImageView.getComingSoon() ) {
                        ImageView.setImageDrawable(ImageView.getDrawablePressedState());
                    }
                }
                else
                {
                    if( (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)|| (motionEvent.getAction() == MotionEvent.ACTION_UP) )
                    {
                        SquareImageView ImageView = (SquareImageView)view;
                        if( !ImageView.getComingSoon() ) {
                            ImageView.setImageDrawable(ImageView.getDrawableNormalState());
                        }
                    }
                }
                //Return false so that onClick gets called
                return false;
            }
        });
        // Row space was checked by the caller before this call.
        lineLinearLayout.addView(squareImageView);
    }

    /**
     * Adds the myna button, the first web button, placed in the slot right after the last species.
     */
    private void AddMynaButtonToLinearLayout(LinearLayout lineLinearLayout, float buttonWeight) {
        SquareImageView squareImageView = new SquareImageView(mContext);
        squareImageView.setLayoutParams(new LinearLayout.LayoutParams(0, 0, buttonWeight));
        squareImageView.setPadding(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);
        if (isLandscape()) {
            squareImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_landscape_myna_web,null));
            squareImageView.setDrawableNormalState(mContext.getResources().getDrawable(R.drawable.icon_landscape_myna_web,null));
            squareImageView.setDrawablePressedState(mContext.getResources().getDrawable(R.drawable.icon_landscape_myna_web_highlight,null));
        }
        else
        {
            squareImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_portrait_myna_web,null));
            squareImageView.setDrawableNormalState(mContext.getResources().getDrawable(R.drawable.icon_portrait_myna_web,null));
            squareImageView.setDrawablePressedState(mContext.getResources().getDrawable(R.drawable.icon_portrait_myna_web_highlight,null));
        }
        // Launches only when hosted by MainActivity; feedback plays either way.
        squareImageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SquareImageView imageView =(SquareImageView) view;
                if (mContext instanceof MainActivity) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pestmapping.example/myna"));
                    mContext.startActivity(intent);
                }
                imageView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
        });
        // Pressed icon while down, normal icon on UP or CANCEL, provided the coming-soon flag
        // reads false.
        squareImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if( motionEvent.getAction() == MotionEvent.ACTION_DOWN ) {
                    SquareImageView ImageView = (SquareImageView)view;
                    if( !ImageView.getComingSoon() ) {
                        ImageView.setImageDrawable(ImageView.getDrawablePressedState());
                    }
                }
                else
                {
                    if( (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)|| (motionEvent.getAction() == MotionEvent.ACTION_UP) )
                    {
                        SquareImageView ImageView = (SquareImageView)view;
                        if( !ImageView.getComingSoon() ) {
                            ImageView.setImageDrawable(ImageView.getDrawableNormalState());
                        }
                    }
                }
                //Return false so that onClick gets called
                return false;
            }
        });
        // Lands in the row returned by the first breakToNewRowIfFull call, which may still hold
        // species buttons.
        lineLinearLayout.addView(squareImageView);
    }

    /**
     * Adds a camel web button, built the same way as the other web buttons but with the camel icon
     * pair and page.
     */
    private void AddCamelButtonToLinearLayout(LinearLayout lineLinearLayout, float buttonWeight) {
        SquareImageView squareImageView = new SquareImageView(mContext);
        squareImageView.setLayoutParams(new LinearLayout.LayoutParams(0, 0, buttonWeight));
        squareImageView.setPadding(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);
        if (isLandscape()) {
            squareImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_landscape_camel_web,null));
            squareImageView.setDrawableNormalState(mContext.getResources().getDrawable(R.drawable.icon_landscape_camel_web,null));
            squareImageView.setDrawablePressedState(mContext.getResources().getDrawable(R.drawable.icon_landscape_camel_web_highlight,null));
        }
        else
        {
            squareImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_portrait_camel_web,null));
            squareImageView.setDrawableNormalState(mContext.getResources().getDrawable(R.drawable.icon_portrait_camel_web,null));
            squareImageView.setDrawablePressedState(mContext.getResources().getDrawable(R.drawable.icon_portrait_camel_web_highlight,null));
        }
        // Opens the camel page through an ACTION_VIEW intent when the Context is a MainActivity,
        // then plays haptic feedback.
        squareImageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SquareImageView imageView =(SquareImageView) view;
                if (mContext instanceof MainActivity) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pestmapping.example/camel"));
                    mContext.startActivity(intent);
                }
                imageView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
        });
        // Uses the same coming-soon-gated press swap as the other web buttons.
        squareImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if( motionEvent.getAction() == MotionEvent.ACTION_DOWN ) {
                    SquareImageView ImageView = (SquareImageView)view;
                    if( !ImageView.getComingSoon() ) {
                        ImageView.setImageDrawable(ImageView.getDrawablePressedState());
                    }
                }
                else
                {
                    if( (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)|| (motionEvent.getAction() == MotionEvent.ACTION_UP) )
                    {
                        SquareImageView ImageView = (SquareImageView)view;
                        if( !ImageView.getComingSoon() ) {
                            ImageView.setImageDrawable(ImageView.getDrawableNormalState());
                        }
                    }
                }
                //Return false so that onClick gets called
                return false;
            }
        });
        // The caller must pass a row with a free slot, as with the other helpers.
        lineLinearLayout.addView(squareImageView);
    }
    /**
     * Adds the other pests button, the third web button; it is the first placed after the slot-8
     * check, so with six species it starts a new row.
     */
    private void AddOtherPestsButtonToLinearLayout(LinearLayout lineLinearLayout, float buttonWeight) {
        SquareImageView squareImageView = new SquareImageView(mContext);
        squareImageView.setLayoutParams(new LinearLayout.LayoutParams(0, 0, buttonWeight));
        squareImageView.setPadding(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);
        if (isLandscape()) {
            squareImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_landscape_otherpests_web,null));
            squareImageView.setDrawableNormalState(mContext.getResources().getDrawable(R.drawable.icon_landscape_otherpests_web,null));
            squareImageView.setDrawablePressedState(mContext.getResources().getDrawable(R.drawable.icon_landscape_otherpests_web_highlight,null));
        }
        else
        {
            squareImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_portrait_otherpests_web,null));
            squareImageView.setDrawableNormalState(mContext.getResources().getDrawable(R.drawable.icon_portrait_otherpests_web,null));
            squareImageView.setDrawablePressedState(mContext.getResources().getDrawable(R.drawable.icon_portrait_otherpests_web_highlight,null));
        }
        // Opens the other pests page with an ACTION_VIEW intent when the Context is a
        // MainActivity.
        squareImageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SquareImageView imageView =(SquareImageView) view;
                if (mContext instanceof MainActivity) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pestmapping.example/otherpests"));
                    mContext.startActivity(intent);
                }
                imageView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
        });
        // Swaps to the highlight icon on press and back on release or cancel.
        squareImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if( motionEvent.getAction() == MotionEvent.ACTION_DOWN ) {
                    SquareImageView ImageView = (SquareImageView)view;
                    if( !ImageView.getComingSoon() ) {
                        ImageView.setImageDrawable(ImageView.getDrawablePressedState());
                    }
                }
                else
                {
                    if( (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)|| (motionEvent.getAction() == MotionEvent.ACTION_UP) )
                    {
                        SquareImageView ImageView = (SquareImageView)view;
                        if( !ImageView.getComingSoon() ) {
                            ImageView.setImageDrawable(ImageView.getDrawableNormalState());
                        }
                    }
                }
                //Return false so that onClick gets called
                return false;
            }
        });
        // Added to the row the caller chose after its row-break check.
        lineLinearLayout.addView(squareImageView);
    }

    /**
     * Adds the goat button, the second web button, placed in the slot after myna.
     */
    private void AddGoatButtonToLinearLayout(LinearLayout lineLinearLayout, float buttonWeight) {
        SquareImageView squareImageView = new SquareImageView(mContext);
        squareImageView.setLayoutParams(new LinearLayout.LayoutParams(0, 0, buttonWeight));
        squareImageView.setPadding(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin);
        if (isLandscape()) {
            squareImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_landscape_feralgoat_web,null));
            squareImageView.setDrawableNormalState(mContext.getResources().getDrawable(R.drawable.icon_landscape_feralgoat_web,null));
            squareImageView.setDrawablePressedState(mContext.getResources().getDrawable(R.drawable.icon_landscape_feralgoat_web_highlight,null));
        }
        else
        {
            squareImageView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_portrait_feralgoat_web,null));
            squareImageView.setDrawableNormalState(mContext.getResources().getDrawable(R.drawable.icon_portrait_feralgoat_web,null));
            squareImageView.setDrawablePressedState(mContext.getResources().getDrawable(R.drawable.icon_portrait_feralgoat_web_highlight,null));
        }
        // Opens the goat page with an ACTION_VIEW intent only when the Context is a MainActivity;
        // haptic feedback follows in every case.
        squareImageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SquareImageView imageView =(SquareImageView) view;
                if (mContext instanceof MainActivity) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pestmapping.example/goat"));
                    mContext.startActivity(intent);
                }
                imageView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
        });
        // Shows the highlight icon while pressed and restores the normal icon when the gesture
        // ends or is cancelled.
        squareImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if( motionEvent.getAction() == MotionEvent.ACTION_DOWN ) {
                    SquareImageView ImageView = (SquareImageView)view;
                    if( !ImageView.getComingSoon() ) {
                        ImageView.setImageDrawable(ImageView.getDrawablePressedState());
                    }
                }
                else
                {
                    if( (motionEvent.getAction() == MotionEvent.ACTION_CANCEL)|| (motionEvent.getAction() == MotionEvent.ACTION_UP) )
                    {
                        SquareImageView ImageView = (SquareImageView)view;
                        if( !ImageView.getComingSoon() ) {
                            ImageView.setImageDrawable(ImageView.getDrawableNormalState());
                        }
                    }
                }
                //Return false so that onClick gets called
                return false;
            }
        });
        // The row receiving this button is committed later, either by the next breakToNewRowIfFull
        // call or by getSpeciesImages once the last button is placed.
        lineLinearLayout.addView(squareImageView);
    }
}
