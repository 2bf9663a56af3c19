package com.lorrevio.basebuilditup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorrevio.common.BaseActivity;
import com.lorrevio.common.GA;
import com.lorrevio.common.Sound;
import com.lorrevio.common.Utils;

import java.util.Arrays;
import java.util.Random;

public class BaseBuildItUpActivity extends BaseActivity  {
	private View selectedItem = null; //The current dragged image. If no image is dragged this will be null
	private int offset_x = 0;	//The center of the dragged image's horizontal size when the drag starts
	private int offset_y = 0;	//The vertical position on the dragged image on which the drag starts
	private boolean inMove = false;	//Flag that tracks whether a drag is currently running
	private boolean startMove = false; //Flag that tracks if we are currently starting a drag
	private boolean inAnimation = false;	//Flag that tracks whether an animation is currently running
	private boolean success = false;	//Flag that tracks whether the drag we just finished was successful
	boolean loaded = false;
	private int[] dropImages = new int[6];	//The images in the correct order that should be dropped
	private boolean[] dummyCounter = new boolean[6];	//Tracks which positions have already been assigned at random
	
	/**
	 * Sized from dummyCounter's initial length of 6 before onCreate resizes the other arrays, so
	 * this always holds 6 slots and no entry of piecesArray may exceed 6.
	 */
	private ImageView[] dragImages = new ImageView[dummyCounter.length];	//An array containing all the draggable images

	private View tmpImg = null;  //A temporary image shown at the start position while a dragged image is restored
	
	 
	
	
	 /**
	  * Indexed by gameNumber - 1; each value sets the piece count of that game and must be at most
	  * 6.
	  */
	 private int[] piecesArray = { 5, 6, 4, 4, 4, 4, 5, 4, 4, 5, 4, 4}; //An array with the number of puzzle pieces per level
	
	
	protected boolean mPaused = false;
	String gameNumber;
	ViewGroup vg;  
	 ImageView img;
	 AnimationDrawable smiley;  
	ImageView targetImg; 
	RelativeLayout.LayoutParams targetLP;
	private int targetLeft;
	private int targetRight;
	private int targetTop;
	private int targetBottom; 
	ImageView dropImg;  
	RelativeLayout.LayoutParams hiderLP;
	ImageView hiderImg;
	int dropImgId;  
	RelativeLayout.LayoutParams imgLPDrop;  
	ImageButton backBtn; 
	ImageView gameLogo;  
	ImageButton soundBtn; 
	ImageButton aboutBtn; 
	ImageView smileyView;
	Handler mHandler;	//The Handler used for animations and game flow
	Runnable mNextActionCallback; //The Runnable that will be executed when the handler is done

	private int imgOrder; //the index of the dragged content
	private int startLeft; //the left boundary of the dragged content at drag start
	private int startTop; //the top boundary of the dragged content at drag start
	int leftMargin;
	int bottomMargin;
	int topMargin;
	int dragOffset;
	int marginOffset;
	int marginSum;
	int nextDragMatchNumber;
	

	/** Initializes the puzzle game objects and information when a new round is started
	 */
	@SuppressLint("DefaultLocale")
	private void ResetGame()
	{
		Random r = new Random();
		// Cleared each round, because the random fill below marks each slot true once.
		Arrays.fill(dummyCounter, false); //make sure that we can still fill all the dragAreas

		//the handler that plays the tick sound (with a tick method that does't run when paused!)
		final Handler tickHandler = new Handler();
		final Runnable playSound = new Runnable(){
			@Override
			public void run() {
			    // mPaused is checked when each tick runs, not when it is posted, so ticks queued
			    // before a pause stay silent.
			    if(!mPaused)
			        Sound.Play((Activity) vg.getContext(),Sound.tick); //play the tick only when not paused
			}		    
		};

		//set values to their defaults
		nextDragMatchNumber = 0;
		// Top of the first piece; marginOffset 20 gives 70.
		marginSum = (int) (marginOffset * 3.5);	//we start on the right spot
		selectedItem = null;
		inMove = false;
		startMove = false;
		inAnimation = false;
		success = false;
		img = null;

		hiderImg.setVisibility(View.INVISIBLE);
		
		tmpImg = new ImageView(this);
		vg.addView(tmpImg);
		tmpImg.setVisibility(View.INVISIBLE);
		//add the draggable images
		for (int i = 0; i < dummyCounter.length; i++)
		{
			//play the tick sound for every image

			tickHandler.postDelayed(playSound,i*200);

			//chose an image at random, making sure it hasn't been added before
			do {
				// Retry until an unused slot comes up; this ends only because dummyCounter was
				// cleared above, and without that reset a second round would spin forever.
				imgOrder = r.nextInt(dummyCounter.length);
			}while(dummyCounter[imgOrder]==true);
			dummyCounter[imgOrder] = true;

			// Slot k holds the target drawable "_q(k+1)". getIdentifier gives 0 for a missing
			// name, and AllDone treats 0 as already dropped.
			dropImages[imgOrder] = getResources().getIdentifier(getResources().getString(R.string.app_code).toLowerCase()+"_g"+gameNumber+"_q"+(imgOrder+1),"drawable", getPackageName());

			//get the draggable images in the right order
			dragImages[imgOrder] = (ImageView)findViewById(getResources().getIdentifier("o"+(imgOrder+1), "id", getPackageName()));
			
			
			//add the drawable to the ImageView 
			@SuppressWarnings("deprecation")
			Drawable d = getResources().getDrawable(getResources().getIdentifier(getResources().getString(R.string.app_code).toLowerCase()+"_g"+gameNumber+"_o"+(imgOrder+1), "drawable", getPackageName()));
			dragImages[imgOrder].setImageDrawable(d);
			//make the image visible again
			Utils.delayedFadeIn(dragImages[imgOrder],imgOrder*200);

			//position the images correctly
			img = dragImages[imgOrder];

			// Centers the piece on 78% of the game width. Width 1000, intrinsic width 101 and
			// density 1.5 give 780 - 50*1.5 = 705, plus horizontalMargin; the halving happens
			// before scaling, so the odd pixel is lost.
			leftMargin = (Utils.GameArea.horizontalMargin) + (int)(Utils.GameArea.width*78/100 - d.getIntrinsicWidth()/2*Utils.getRelativeDensity(this));
			topMargin = marginSum;
			// Pieces stack downward in the random order the loop picks them. Each top is the
			// previous top plus the scaled height plus marginOffset; with marginOffset 20 and a
			// scaled height 150, the next top is 70 + 170 = 240.
			marginSum = (int) (marginSum+(d.getIntrinsicHeight()*Utils.getRelativeDensity(this)+marginOffset));
			img.getLayoutParams().width = (int) (d.getIntrinsicWidth()*Utils.getRelativeDensity(this));
			img.getLayoutParams().height  = (int) (d.getIntrinsicHeight()*Utils.getRelativeDensity(this));
			
			

			img.setX(leftMargin);
			img.setY(topMargin);

			//reset the layout of the ImageView
			img.requestLayout();

			//keep the image hidden until it fades in
			img.setVisibility(View.INVISIBLE);


			// Sizes are stored as Strings and read back with Integer.valueOf((String) ...), so
			// they must stay Strings.
			img.setTag(R.id.dragWidth, String.valueOf(img.getLayoutParams().width));
			img.setTag(R.id.dragHeight, String.valueOf(img.getLayoutParams().height));

			//this method takes care of reading the users touch events and moving the dragged image
			img.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event){
					//Going thru all the new touch points
					final int pointerCount = event.getPointerCount();
					for (int n=0;n<pointerCount;++n) {
						final int pointerId = event.getPointerId(n);

						//Only allow 1 touch point
						if ((pointerId == 0) && (!inAnimation)&&(!inMove)) { 
							inMove = true;
							//Check action mask to see if it's a down event
							switch (event.getActionMasked()) {
							case MotionEvent.ACTION_DOWN: {
								startMove = true; //This is the first action of the whole drag

								//Set the pointer as last pressed
								selectedItem = v;

								//bring the dragged image to the foreground
								vg.bringChildToFront(selectedItem);
								vg.invalidate();

								//save positions for further use
								startLeft = (int) selectedItem.getX();
								startTop = (int) selectedItem.getY();

								//Calculate offset_x
								offset_x = (int) (((int)event.getX(0)+ dropImg.getMeasuredWidth()/2) -(d.getIntrinsicWidth()/2*Utils.getRelativeDensity((Activity)v.getContext())));

								//calculate offset_y
								offset_y = (int)event.getY(0);
							} break;
							}
						}
					}

					// Returning false leaves the down event unconsumed, so the gesture goes on to
					// vg's listener, which returns true and so gets the MOVE and UP events that do
					// the actual dragging.
					return false;
				}
			});


		}

	}

	@Override 
	protected void onResume() {
		//re-initialize sound button
		super.onResume();
		mPaused = false;	//play the tick sounds again after a pause
		soundBtn = (ImageButton) findViewById(getResources().getInteger(R.integer.soundBtnId)); //retrieve the sound button
		Sound.Refresh(soundBtn);	    //set the button image to sound on/off
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_build);

		//get the number from the intent extras
		gameNumber = getIntent().getExtras().getString("gamenumber");
		
		//resize our arrays once we know how many pieces we need
		dropImages = new int[piecesArray[Integer.parseInt(gameNumber)-1]];
		dummyCounter = new boolean[piecesArray[Integer.parseInt(gameNumber)-1]];


		//Define the ViewGroup
		vg = (ViewGroup) findViewById(R.id.vg);

		//Initialize the target area
		targetImg = (ImageView) findViewById(R.id.target);
		targetLP = (RelativeLayout.LayoutParams) targetImg.getLayoutParams();
		// Scales a 554x624 design size to the game area; a width of 640 against a defaultWidth of
		// 1280 gives 277.
		targetLP.width = Utils.GameArea.width*554/Utils.GameArea.defaultWidth;
		targetLP.height = Utils.GameArea.height*624/Utils.GameArea.defaultHeight;
		leftMargin = (Utils.GameArea.horizontalMargin) + Utils.GameArea.width*20/Utils.GameArea.defaultWidth;
		bottomMargin = (Utils.GameArea.verticalMargin) + Utils.GameArea.height*20/Utils.GameArea.defaultHeight;

		targetLP.setMargins(leftMargin, 0, 0, bottomMargin);

		//Make the hider equal to the target again
		hiderImg = (ImageView) findViewById(R.id.hider);
		hiderLP = (RelativeLayout.LayoutParams) hiderImg.getLayoutParams();
		hiderLP.width = Utils.GameArea.width*554/Utils.GameArea.defaultWidth;
		hiderLP.height = Utils.GameArea.height*624/Utils.GameArea.defaultHeight;
		// The hider uses the same size and margins as the target so it can cover it exactly.
		hiderLP.setMargins( leftMargin, 0, 0, bottomMargin);

		//initialize our arbitrary values
		dragOffset = Utils.GameArea.width*60/Utils.GameArea.defaultWidth;	//the horizontal margin between our pieces
		marginOffset = Utils.GameArea.height*20/Utils.GameArea.defaultHeight;	//the vertical margin between our pieces

		//Set the needed view items
		backBtn = new ImageButton (this);
		Utils.InitBack(backBtn);	    //use this to format our back button

		gameLogo = new ImageView (this);
		Utils.Initlogo(gameLogo);	    //use this to format our logo

		soundBtn = new ImageButton(this);
		Sound.InitButton(soundBtn,null);	//use this to format our sound button

		aboutBtn = new ImageButton(this);
		Utils.InitAbout(aboutBtn);



		//This handler will be used to call the start of the next game round
		//and binds the runnable to the handler
		mHandler = new Handler();
		mNextActionCallback = new Runnable() {
			public  void run() {
				// ResetGame must run first: it fills dropImages and resets nextDragMatchNumber,
				// both of which SetNewDropImage reads.
				ResetGame();
				//view dropimage
				SetNewDropImage();
			}
		};

		//Wait for the animations we just started to finish before starting the game round
		mHandler.postDelayed(mNextActionCallback, 200);

		//this method takes care of reading the users touch events and moving the dragged image
		vg.setOnTouchListener(new View.OnTouchListener() {

			@SuppressWarnings("deprecation")
			@SuppressLint("DefaultLocale")
			@Override 
			public boolean onTouch(View v, MotionEvent event){
				//Going thru all the touch points
				final int pointerCount = event.getPointerCount();
				for (int n=0;n<pointerCount;++n) {
					// This is the pointer index taken from the action bits; a single-finger
					// gesture always gives 0.
					final int id = (event.getAction() & MotionEvent.ACTION_POINTER_ID_MASK) >> MotionEvent.ACTION_POINTER_ID_SHIFT;

					//Only allow 1 touch point and only when in a move
					if ((id == 0) && (inMove)) { 

						//Get the current location
						int x = (int) event.getX(0) - offset_x;
						int y = (int) event.getY(0) - offset_y;

						//Check the screen boundaries so we can't move a dragImage outside the view
						int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
						int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
						// Limited by the display size, not vg's size.
						if(x>screenWidth )  //right boundary
							x = screenWidth;

						if(y>screenHeight ) //bottom boundary
							y = screenHeight;

						if(y<0)  //top boundary
							y = 0;

						//Check action mask to see what's happening
						switch (event.getActionMasked()) {
						case MotionEvent.ACTION_MOVE: {
							// On the first move the piece switches from its "_o" look to its "_q"
							// look and is resized to that drawable.
							if(startMove==true) 
							{
								//change the img content back to the correct, original one
								String dragName = getResources().getResourceName(selectedItem.getId());
								// The number is the last character of the view's resource name
								// "o1".."o6", so the scheme only works for single-digit piece
								// numbers.
								String dragNumber = dragName.substring(dragName.length() - 1);
								((ImageView) selectedItem).setImageResource(getResources().getIdentifier(getResources().getString(R.string.app_code).toLowerCase()+"_g"+gameNumber+"_q"+dragNumber, "drawable", getPackageName()));
								ViewGroup.LayoutParams layoutParams = selectedItem.getLayoutParams();
								layoutParams.width = (int) (((ImageView) selectedItem).getDrawable().getIntrinsicWidth()*Utils.getRelativeDensity((Activity)v.getContext()));
								layoutParams.height = (int) (((ImageView) selectedItem).getDrawable().getIntrinsicHeight()*Utils.getRelativeDensity((Activity)v.getContext()));
								selectedItem.invalidate();
								startMove = false;
							}

							//Move the dragged image
							selectedItem.setX(x);
							selectedItem.setY(y);

							//Resize the dragged image
							((ImageView) selectedItem).setAdjustViewBounds(true);
						} break;

						// Lifting any finger ends the drag.
						case MotionEvent.ACTION_UP:
						case MotionEvent.ACTION_POINTER_UP:
						{
							//The drag ended
							inMove = false;
							startMove = false;

							//First check if the drop is inside the target area AND that it is matched on the right place
							if (OnTarget((ImageView) selectedItem) && IsMatch((ImageView) selectedItem))
							{
								success = true;  
								//play the success sound
								Sound.Play((Activity) vg.getContext(),Sound.good);

								//Remove the onTouchListener from the dropped image
								selectedItem.setOnTouchListener(null);

								//Animate the image to the it's proper location and let it fade out
								RunAnimation(0, dropImg.getLeft()-x, 0, dropImg.getTop()-y);
							}
							//incorrect drop
							else
							{
								// A wrong drop animates back toward startLeft and startTop,
								// corrected by half the drop image width and half the piece width.
								success = false;
								//Play the fail sound
								Sound.Play((Activity) vg.getContext(),Sound.bad);

								//Send it back to its start position
								//(start pos X - actual X) - (half image's size - half target's size)
								RunAnimation(0,((0-x) + startLeft - dropImg.getMeasuredWidth()/2) + Integer.valueOf((String) selectedItem.getTag(R.id.dragWidth))/2, 0, (0-y) + startTop);
							}
						} break;
						}
					} 
				} 

				return true;
			}  
		}); 


	}

	//checks if every image has been dropped (all entries of the image array cleared)
	//		If all images have been dropped, return true
	//		If one or more images are still left, return false
	private boolean AllDone(){
		// A slot is cleared to 0 when its piece is placed.
		boolean imagesLeft = false;
		for (int i=0;i<dropImages.length;i++)
		{
			if (dropImages[i] != 0){
				imagesLeft = true;
			}
		}
		return !imagesLeft;
	}

	//picks the next source element from the image array that needs to be dropped
	private void SetNewDropImage(){

		//move on to the next image in order
		nextDragMatchNumber++;
		// Zero-based index into dropImages; after ResetGame sets nextDragMatchNumber to 0, the
		// first call picks piece 1.
		dropImgId = nextDragMatchNumber-1;

		// Would run past the array after the last drop; RunAnimation only calls this when AllDone
		// is false.
		int newImage = dropImages[dropImgId];

		dropImg = (ImageView)findViewById(R.id.dropimg);

		//we want animation, so first make it totally invisible and let it fade in from scratch
		dropImg.setVisibility(View.INVISIBLE);

		dropImg.setBackgroundResource(newImage);
 
		imgLPDrop = (RelativeLayout.LayoutParams) dropImg.getLayoutParams();
		//center it
		imgLPDrop.bottomMargin = (Utils.GameArea.verticalMargin) + Utils.GameArea.height*20/Utils.GameArea.defaultHeight;
		// getLeft and getWidth come from the last layout pass, so the target must already be laid
		// out when this runs.
		imgLPDrop.leftMargin =
				(int) (targetImg.getLeft() +
						targetImg.getWidth()/2 -
						(dropImg.getBackground().getIntrinsicWidth()/2*Utils.getRelativeDensity(this)));
		imgLPDrop.width = (int) (dropImg.getBackground().getIntrinsicWidth()*Utils.getRelativeDensity(this));
		imgLPDrop.height = (int) (dropImg.getBackground().getIntrinsicHeight()*Utils.getRelativeDensity(this));

 
	}

	//This method starts a handler that loops based on if the animation stops. If it's not it will check again, after 1 second
	//if it did, we reset a new puzzle! 
	private void RestartIfAnimationDone(@SuppressWarnings("deprecation") AnimationDrawable anim)
	{
		final AnimationDrawable drawable = anim;
		int timeBetweenChecks = 1000;
		Handler h = new Handler();
		h.postDelayed(new Runnable(){
			public void run(){
				// Polls once a second until the last frame is showing; a new Runnable is posted
				// for each check.
				if (drawable.getCurrent() != drawable.getFrame(drawable.getNumberOfFrames() - 1)){
					RestartIfAnimationDone(drawable);
				}
				else{

					// The hider covers the placed pieces while the next round is built underneath.
					vg.bringChildToFront(hiderImg);
					Utils.fadeIn(hiderImg);	  
					Utils.fadeOut(smileyView);
					mHandler = new Handler();
					mNextActionCallback = new Runnable() {
						public  void run() {
							ResetGame();
							SetNewDropImage();
						}
					};
					mHandler.postDelayed(mNextActionCallback, 600);	
				}

			}
		},timeBetweenChecks);
	}

	//This method retrieves the smiley animation and plays it
	protected void PlaySmiley()
	{

		//log smiley
		GA.writeEvent(this, null, "Game success","");
		Log.d("smiley","in play");					

		//play the happy smiley sound and animations
		Sound.Play((Activity) vg.getContext(),Sound.success);
		smileyView = (ImageView) findViewById(R.id.smileyView); 
		
		 // The cast requires R.drawable.smiley to be an animation-list.
		 smiley = (AnimationDrawable) getResources().getDrawable(R.drawable.smiley);
		 smileyView.setImageDrawable(smiley);
		  
		 //reposition it down low and center it
		 int smileyWidth = Utils.GameArea.width * 220 / Utils.GameArea.defaultWidth;
		 RelativeLayout.LayoutParams smileyLP = (RelativeLayout.LayoutParams) smileyView.getLayoutParams();
		 smileyLP.width = smileyWidth;
		 smileyLP.height= smileyWidth;

		 // Centered on the same 78% column as the pieces. Width 1280 against a defaultWidth of
		 // 1280 gives a 220 smiley at horizontalMargin + 998 - 110.
		 smileyLP.leftMargin = (Utils.GameArea.horizontalMargin) + (int)(Utils.GameArea.width*78/100 - smileyWidth/2 );

		 Utils.fadeIn(smileyView);	  

		 smiley.setCallback(smileyView);
		 smiley.setVisible(true, true);
		 // Posted to the view's queue so start runs after the view has taken the new drawable.
		 smileyView.post(new Runnable() {
			 public void run() {

				 Log.d("smiley","in runnable");					
				 smiley.start();
			 }
		 }); 
	}

	//This method performs the animation of the fading dropImages and the correct drag (triggered)
	private void RunAnimation(float x1, float x2, float y1, float y2) {

		//set up the animation
		final TranslateAnimation translation = new TranslateAnimation(x1, x2, y1, y2);

		translation.setDuration(400);
		translation.setZAdjustment(Animation.ZORDER_TOP);
		translation.setFillEnabled(false);

		//if successful we use fillafter and let the animation fade our dropImage
		if (success == true){
			// With fillAfter the piece stays drawn at the drop spot after the animation, even
			// though its real X and Y still hold the release point.
			translation.setFillAfter(true);
		}
		translation.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {  
				//Remove the image and start the next round of dropping images
				if(success==true){ 
					//clear the record of the dropped image
					dropImages[dropImgId] = 0;
					//when all positions have images then we restart the animation
					if (AllDone()==true)
					{
						mHandler = new Handler();
						mNextActionCallback = new Runnable() {
							public void run() {
								//load the happy emoticon and plays the happy song
								PlaySmiley();		
								//wait until the smiley animation has completed before restarting the game back to tap 0 
								RestartIfAnimationDone(smiley);

							}
						};
						//Play the smiley after 500ms
						mHandler.postDelayed(mNextActionCallback, 500);  
						 
					}
					else //not all images have been dropped 
					{ 
						//Create a new picture and continue the game
						SetNewDropImage();

					}

					//clear the ongoing animation and set the necessary game states
					inAnimation = false;

				}
				// Remove dragged image and restore the original image
				else {
					//clear the ongoing animation
					selectedItem.clearAnimation();  
					
					//change the img content back to the correct, original one
					String dragName = getResources().getResourceName(selectedItem.getId());
					String dragNumber = dragName.substring(dragName.length() - 1);
					 
					 
					// tmpImg shows the "_o" image at the start spot while the real piece is hidden
					// and restored on the next post.
					tmpImg.setVisibility(View.INVISIBLE);
					tmpImg.getLayoutParams().height = Integer.valueOf((String) selectedItem.getTag(R.id.dragHeight));
					tmpImg.getLayoutParams().width = Integer.valueOf((String) selectedItem.getTag(R.id.dragWidth));
					((ImageView) tmpImg).setImageResource(getResources().getIdentifier(getResources().getString(R.string.app_code).toLowerCase()+"_g"+gameNumber+"_o"+dragNumber, "drawable", getPackageName()));
         
					tmpImg.setX(startLeft);
					tmpImg.setY(startTop);

					tmpImg.setVisibility(View.VISIBLE);
					selectedItem.setVisibility(View.INVISIBLE);
					
					mHandler = new Handler();
					mNextActionCallback = new Runnable() {
						public void run() {
							//change the img content back to the correct, original one
							selectedItem.getLayoutParams().height = Integer.valueOf((String) selectedItem.getTag(R.id.dragHeight));
							selectedItem.getLayoutParams().width = Integer.valueOf((String) selectedItem.getTag(R.id.dragWidth));
							((ImageView) selectedItem).setImageResource(getResources().getIdentifier(getResources().getString(R.string.app_code).toLowerCase()+"_g"+gameNumber+"_o"+dragNumber, "drawable", getPackageName()));
           
							selectedItem.setX(startLeft);
							selectedItem.setY(startTop);

							selectedItem.setVisibility(View.VISIBLE);
		 
							tmpImg.setVisibility(View.INVISIBLE);
							inAnimation = false;
						}
					};
 					//continue after 10 ms so the view can process the refresh
					mHandler.postDelayed(mNextActionCallback, 10); 
					   
				}
			}

			public void onAnimationRepeat(Animation animation) {

			} 

			public void onAnimationStart(Animation animation) {
				// Set at animation start rather than when RunAnimation is called, so until then a
				// new grab is still possible.
				inAnimation = true;
			}
		});

		// Load animation
		selectedItem.clearAnimation();   
		 
		selectedItem.startAnimation(translation); 
	}

	//This method checks if the current dropped image is correct by comparing the last digit of its resource name with nextDragMatchNumber
	private boolean IsMatch(ImageView im) {
		String dragName = getResources().getResourceName(im.getId());
		String dragNumber = dragName.substring(dragName.length() - 1);
		String NextNumber = String.valueOf(nextDragMatchNumber);

		// Numbers of 10 or more never match, since only one character is compared.
		return dragNumber.equals(NextNumber);
	}

	//Returns true is the dragged item has been dropped onto the target
	private boolean OnTarget(ImageView im) {

		//Get the target view
		ImageView target = (ImageView) findViewById(R.id.target);

		//Get the borders of the target
		targetLeft = target.getLeft();
		// Uses the layout-param size set in onCreate, not the measured size.
		targetRight = targetLeft + target.getLayoutParams().width;
		targetTop = target.getTop();
		targetBottom = targetTop + target.getLayoutParams().height;

		//take the center of the view as our target position
		int centerX =  (int) (im.getX()+im.getMeasuredWidth()/2);
		// X uses the current measured width while Y uses the stored starting height; a center
		// lying exactly on an edge counts as outside.
		int centerY = (int) (Integer.valueOf((String) im.getTag(R.id.dragHeight))/2 + im.getY());

		//check if it's inside, or false if it's outside
		if ((centerX<=targetLeft)||
				(centerX>=targetRight)||
				(centerY<=targetTop)||
				(centerY>=targetBottom))
		{
			return false;
		}
		else
		{
			return true;

		}

	} 

	protected void onPause() {
		super.onPause();
		//make sure to pause the tick sounds so they don't get in the way...
		mPaused = true;
	}

}
