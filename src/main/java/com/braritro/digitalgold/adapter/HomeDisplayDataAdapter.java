/*
 * Binds each entry of a home-screen list to one shared row layout, then shows only the sections
 * the entry's numeric type selects: banners, video, rate tickers, categories, catalogues, products
 * or a scrolling message strip. onCreateViewHolder inflates the full row with every section
 * hidden, and onBindViewHolder dispatches on getType() to one mapping helper per section.
 * Auto-scrolling pagers and tickers run on java.util.Timer threads that post their work back
 * through a Handler created during binding. The timer objects and the pager's page counters are
 * adapter fields, so every row of the same kind shares them. Clicks are forwarded to the hosting
 * HomeFragment, and video playback is started and stopped from outside through the holder's play,
 * pause and releasePlayer methods.
 */
package com.braritro.digitalgold.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.braritro.digitalgold.DashBoardActivity;
import com.braritro.digitalgold.R;
import com.braritro.digitalgold.controls.smoothviewpager.SmoothViewpager;
import com.braritro.digitalgold.entities.BannerEntity;
import com.braritro.digitalgold.entities.CatalogueEntity;
import com.braritro.digitalgold.entities.CategoryEntity;
import com.braritro.digitalgold.entities.EcomProductEntity;
import com.braritro.digitalgold.entities.HomeCategoryEntity;
import com.braritro.digitalgold.entities.HomeDisplayDataEntity;
import com.braritro.digitalgold.entities.MessageHeaderEntity;
import com.braritro.digitalgold.entities.MetalRateEntity;
import com.braritro.digitalgold.fragments.HomeFragment;
import com.facebook.drawee.controller.BaseControllerListener;
import com.braritro.digitalgold.utility.UDF;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the adapter-wide state that the rows share: one banner-pager timer with its page counters,
 * one rate timer, and the row positions last bound for the rate and marquee types.
 */
public class HomeDisplayDataAdapter extends RecyclerView.Adapter<HomeDisplayDataAdapter.HomeDisplayViewHolder> {
	private final Activity activity;
	private final ArrayList<HomeDisplayDataEntity> alHomeDisplayData;
	private final Fragment fragment;
	/**
	 * Width in pixels read once in the constructor; later code derives category cell widths and
	 * the pager banner height from it as percentages.
	 */
	private final int screenWidth;
	/**
	 * Both param objects hold the same full-width size with 80% of the screen height, and every
	 * type-115 banner with video display type 2 reuses these same instances.
	 */
	private final RelativeLayout.LayoutParams layoutParams;
	private final LinearLayout.LayoutParams layoutParams1;
	private final GetBannerInCampaignListClick getBannerInCampaignListClick;
	/**
	 * Public and overwritten by every non-empty message measured in getMarqueeView, so it ends up
	 * holding the width of the last such message built.
	 */
	public float marqueeTextWidth;
	/**
	 * Only one timer of each kind exists for the whole adapter, so binding a second pager-banner
	 * row or rate row cancels the timer that an earlier row started.
	 */
	private Timer timerPagerBanners;
	private Timer timerMetalRate;
	/**
	 * totalPage is the banner page count, and currentPage is the 1-based index of the page last
	 * reported by onPageScrolled, or 0 after a wrap back to the start.
	 */
	private int totalPage;
	private int currentPage;
	/**
	 * A value of 1 centres banner titles; any other value left-aligns them.
	 */
	private final int requiredBannerTitleCenter;
	/**
	 * Stays -1 until a type-109 row is bound, and is then read from outside through
	 * getMetalRatePosition.
	 */
	private int metalRatePosition = -1;
	private int marqueePosition = -1;

	public HomeDisplayDataAdapter(Activity activity, ArrayList<HomeDisplayDataEntity> alHomeDisplayData, int requiredBannerTitleCenter, HomeFragment fragment) {
		this.activity = activity;
		this.alHomeDisplayData = alHomeDisplayData;
		this.fragment = fragment;
		this.requiredBannerTitleCenter = requiredBannerTitleCenter;

		// Measures the default display once, so the sizes below do not change if the screen later
		// rotates or is resized.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		screenWidth = displayMetrics.widthPixels;
		int screenHeight = displayMetrics.heightPixels;


		layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.width = screenWidth;
		// Keeps 80% of the height using integer maths; for example, 2000 px gives 2000 -
		// 2000*20/100 = 1600 px.
		layoutParams.height = screenHeight - screenHeight * 20 / 100;

		layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams1.width = screenWidth;
		layoutParams1.height = screenHeight - screenHeight * 20 / 100;

		// This assignment compiles only because HomeFragment implements
		// GetBannerInCampaignListClick, so banner clicks always go to the same fragment.
		this.getBannerInCampaignListClick = fragment;

		// Stops both auto-scroll timers when the hosting fragment is destroyed.
		fragment.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
			if (event == Lifecycle.Event.ON_DESTROY) {
				cancelTimers();
			}
		});

	}

	/**
	 * Builds one horizontal strip holding a row_marquee view per message, in list order, and hides
	 * each image or text part whose value is empty.
	 */
	@NonNull
	private LinearLayout getMarqueeView(@NonNull ArrayList<MessageHeaderEntity> alMessageHeader) {
		LinearLayout linearLayout = new LinearLayout(activity);
		for (int i = 0; i < alMessageHeader.size(); i++) {

			final MessageHeaderEntity messageHeaderEntity = alMessageHeader.get(i);

			// Inflates with no parent, so the root's own layout params from XML are not applied;
			// the row takes the default params of the LinearLayout it is added to.
			final View root = LayoutInflater.from(activity).inflate(R.layout.row_marquee, null, false);

			final ImageView ivLeftImage = root.findViewById(R.id.ivLeftImage);
			if (!TextUtils.isEmpty(messageHeaderEntity.getLeftImage())) {
				ivLeftImage.setVisibility(View.VISIBLE);
				loadGIF(messageHeaderEntity.getLeftImage(), ivLeftImage);
			} else {
				ivLeftImage.setVisibility(View.GONE);
			}

			TextView tvMarquee = root.findViewById(R.id.tvMarqueeHeader);
			if (!TextUtils.isEmpty(messageHeaderEntity.getMessageHeaderText())) {
				tvMarquee.setVisibility(View.VISIBLE);
				tvMarquee.setText(messageHeaderEntity.getMessageHeaderText());
				// Measures the text with the view's own Paint, so the width matches the font the
				// message is drawn in.
				marqueeTextWidth = tvMarquee.getPaint().measureText(messageHeaderEntity.getMessageHeaderText());

			} else {
				tvMarquee.setVisibility(View.GONE);
			}
			final ImageView ivRightImage = root.findViewById(R.id.ivRightImage);
			if (!TextUtils.isEmpty(messageHeaderEntity.getRightImage())) {
				ivRightImage.setVisibility(View.VISIBLE);
				loadGIF(messageHeaderEntity.getRightImage(), ivRightImage);
			} else {
				ivRightImage.setVisibility(View.GONE);
			}

			linearLayout.addView(root);
		}

		return linearLayout;
	}

	/**
	 * Passed to the circular pager adapter as a callback, so that adapter can resize the pager to
	 * a banner's height after it knows it.
	 */
	public static void setBannerHeight(@NonNull HomeDisplayViewHolder holder, int height) {
		ViewGroup.LayoutParams layoutParams = holder.bannerViewPager.getLayoutParams();
		layoutParams.height = height;
		holder.bannerViewPager.setLayoutParams(layoutParams);
	}

	/**
	 * The banner was stored as the view's tag at bind time, so this cast only holds for views
	 * tagged with a BannerEntity.
	 */
	private void onBannerClick(@NonNull View view) {
		BannerEntity bannerEntity = (BannerEntity) view.getTag();
		getBannerInCampaignListClick.onBannerInCampaignListItemClick(bannerEntity);

	}

	/**
	 * Reads the category from the tag set in manageCategoryType5 and passes the cell's name view
	 * on to the fragment along with it.
	 */
	void onCategoryType5Click(TextView tvCategoryName, @NonNull View v) {
		HomeCategoryEntity homeCategoryEntity = (HomeCategoryEntity) v.getTag();
		((HomeFragment) fragment).onCategoryClick(homeCategoryEntity, 0, tvCategoryName);
	}

	/**
	 * Does the same for type-7 cells, using the tag set in manageCategoryType7.
	 */
	void onCategoryType7Click(TextView tvCategoryName, @NonNull View v) {
		HomeCategoryEntity homeCategoryEntity = (HomeCategoryEntity) v.getTag();
		((HomeFragment) fragment).onCategoryClick(homeCategoryEntity, 0, tvCategoryName);
	}

	/**
	 * Scrolls the marquee left by exactly one copy's width and then restarts. Because
	 * manageMarquee places two identical copies side by side, the restart lands on a frame that
	 * looks the same, so the loop appears seamless.
	 */
	private void startMarqueeAnimation(LinearLayout linearLayout, @NonNull HomeDisplayViewHolder holder) {
		int initialXPosition = linearLayout.getWidth();
		final TranslateAnimation animation = new TranslateAnimation(0, -initialXPosition, 0, 0);
		// Sets the duration from a fixed speed of 300 px per second; for example, a 1500 px copy
		// takes 1500 / 300 * 1000 = 5000 ms per cycle.
		animation.setDuration(((long) ((((float) initialXPosition / 300) * 1000))));
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.RESTART);
		animation.setInterpolator(new LinearInterpolator());
		holder.marqueeLayout.startAnimation(animation);
	}

	/**
	 * Advances the type-1 rate list by one item on each timer tick, and wraps back to the first
	 * item once the last one is fully shown.
	 */
	static void scrollMetalRateType1(@NonNull HomeDisplayViewHolder holder) {
		try {
			if (holder.metalRateType1Recycler == null) {
				return;
			}
			RecyclerView recyclerView = holder.metalRateType1Recycler;

			if (recyclerView != null) {
				if (recyclerView.getAdapter() != null) {
					LinearLayoutManager layoutManager = (LinearLayoutManager) (recyclerView).getLayoutManager();
					if (layoutManager != null) {
						int itemCount = recyclerView.getAdapter().getItemCount();
						// Uses the last fully visible item. When no item is fully visible (-1), it
						// falls back to the first partly visible one. For example, with 4 items
						// and item 1 last fully visible, the list scrolls to 2; with item 3 last
						// fully visible, it scrolls back to 0.
						int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
						if (lastVisibleItem == -1) {
							lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
						}
						if (lastVisibleItem == (itemCount - 1)) {
							recyclerView.smoothScrollToPosition(0);
						} else if (lastVisibleItem >= 0) {
							lastVisibleItem = lastVisibleItem + 1;
							recyclerView.smoothScrollToPosition(lastVisibleItem);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves the type-2 rate list forward by one item, wrapping from the last item back to 0, in
	 * the same way the timer tick does.
	 */
	static void onMetalRateNextClick(@NonNull HomeDisplayViewHolder holder, View view) {
		try {
			if (holder.metalRateType2Recycler == null) {
				return;
			}
			RecyclerView recyclerView = holder.metalRateType2Recycler;

			if (recyclerView != null) {
				if (recyclerView.getAdapter() != null) {
					LinearLayoutManager layoutManager = (LinearLayoutManager) (recyclerView).getLayoutManager();
					if (layoutManager != null) {
						int itemCount = recyclerView.getAdapter().getItemCount();
						int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
						if (lastVisibleItem == -1) {
							lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
						}
						if (lastVisibleItem == (itemCount - 1)) {
							recyclerView.smoothScrollToPosition(0);
						} else if (lastVisibleItem >= 0) {
							lastVisibleItem = lastVisibleItem + 1;
							recyclerView.smoothScrollToPosition(lastVisibleItem);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves the type-2 rate list back by one item and wraps from the first item to the last.
	 */
	static void onMetalRatePreviousClick(@NonNull HomeDisplayViewHolder holder, View view) {
		try {
			if (holder.metalRateType2Recycler == null) {
				return;
			}
			RecyclerView recyclerView = holder.metalRateType2Recycler;

			if (recyclerView != null) {
				if (recyclerView.getAdapter() != null) {
					LinearLayoutManager layoutManager = (LinearLayoutManager) (recyclerView).getLayoutManager();
					if (layoutManager != null) {
						int itemCount = recyclerView.getAdapter().getItemCount();
						// Uses the first visible item and falls back to the last visible one when
						// it is -1. For example, with 5 items and item 0 first, the list scrolls
						// to 4; with item 3 first, it scrolls to 2.
						int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
						if (firstVisibleItem == -1) {
							firstVisibleItem = layoutManager.findLastVisibleItemPosition();
						}
						if (firstVisibleItem == 0) {
							recyclerView.smoothScrollToPosition(itemCount - 1);
						} else if (firstVisibleItem >= 1) {
							firstVisibleItem = firstVisibleItem - 1;
							recyclerView.smoothScrollToPosition(firstVisibleItem);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the rate timer for display type 2 and steps forward by one item with wrap-around,
	 * using the same rule as the next button.
	 */
	static void scrollMetalRateType2(@NonNull HomeDisplayViewHolder holder) {
		try {
			if (holder.metalRateType2Recycler == null) {
				return;
			}
			RecyclerView recyclerView = holder.metalRateType2Recycler;

			if (recyclerView != null) {
				if (recyclerView.getAdapter() != null) {
					LinearLayoutManager layoutManager = (LinearLayoutManager) (recyclerView).getLayoutManager();
					if (layoutManager != null) {
						int itemCount = recyclerView.getAdapter().getItemCount();
						int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
						if (lastVisibleItem == -1) {
							lastVisibleItem = layoutManager.findFirstVisibleItemPosition();
						}
						if (lastVisibleItem == (itemCount - 1)) {
							recyclerView.smoothScrollToPosition(0);
						} else if (lastVisibleItem >= 0) {
							lastVisibleItem = lastVisibleItem + 1;
							recyclerView.smoothScrollToPosition(lastVisibleItem);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs on the main thread for each pager timer tick. At the last page it jumps to page 0 with
	 * no animation; otherwise it animates to the next page. For example, with 3 pages and page
	 * index 0 showing, currentPage is 1, becomes 2, and index 1 is shown.
	 */
	void onPagerBannerTick(@NonNull HomeDisplayViewHolder holder) {
		try {
			if (currentPage == totalPage) {
				currentPage = 0;
				holder.pagerBannerViewPager.setCurrentItem(0, false);
			} else if (holder.pagerBannerViewPager != null && currentPage > 0) {
				currentPage++;
				holder.pagerBannerViewPager.setCurrentItem(currentPage - 1, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses Glide's GIF decoder only for URLs that UDF.isGifUrl accepts, and loads all other URLs
	 * as ordinary images. Both paths cache all data on disk and show a 10% size thumbnail first.
	 */
	private void loadGIF(String url, ImageView imageView) {
		if (UDF.isGifUrl(url)) {
			Glide.with(activity).asGif().load(url)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.thumbnail(0.1f)
					.into(imageView);
		} else {
			Glide.with(activity).load(url)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.thumbnail(0.1f)
					.into(imageView);
		}
	}

	/**
	 * Loads the image with Fresco into a drawee view. This serves as the fallback when a Glide
	 * load of a category image fails. Any exception thrown while building the request is caught
	 * and printed.
	 */
	private void loadImageToView(String url, SimpleDraweeView simpleDraweeView) {
		try {
			// Turns off the memory cache for this request, so repeated loads are served from disk
			// or the network.
			ImageRequest request = ImageRequestBuilder
					.newBuilderWithSource(Uri.parse(url))
					.disableMemoryCache()
					.build();
			// Passing the view's current controller lets Fresco reuse it instead of always
			// building a new one.
			PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
					.setOldController(simpleDraweeView.getController());

			// Only failures are logged; a submit just defers to the base listener.
			BaseControllerListener<ImageInfo> controllerLister = new BaseControllerListener<ImageInfo>() {
				@Override
				public void onSubmit(String id, Object callerContext) {
					super.onSubmit(id, callerContext);
				}

				@Override
				public void onFailure(String id, Throwable throwable) {
					UDF.printLog("onFailure", throwable.getMessage() + ":" + id);
				}
			};

			DraweeController draweeController = controller.setImageRequest(request).setControllerListener(controllerLister).build();
			simpleDraweeView.setController(draweeController);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows or hides the title, then chooses one of four banner presentations from the entry type:
	 * 106 uses the circular pager, 108 the tabbed pager, 115 a single video, and every other
	 * banner type the mixed horizontal list.
	 */
	@SuppressLint("RtlHardcoded")
	@OptIn(markerClass = UnstableApi.class)
	private void manageBanners(@NonNull HomeDisplayDataEntity homeDisplayDataEntity, int position, @NotNull HomeDisplayViewHolder holder) {

		if (!TextUtils.isEmpty(homeDisplayDataEntity.getBannerTitle())) {
			holder.bannerTitleView.setVisibility(View.VISIBLE);

			String bannerTitle = homeDisplayDataEntity.getBannerTitle();
			TextView tvBannerTitle = holder.bannerTitleView;
			tvBannerTitle.setText(bannerTitle);

			// Uses a hard-coded LEFT gravity rather than START, which is why the RtlHardcoded lint
			// warning is suppressed on this method.
			if (requiredBannerTitleCenter == 1) {
				tvBannerTitle.setGravity(Gravity.CENTER);
			} else {
				tvBannerTitle.setGravity(Gravity.LEFT);
			}
		} else {
			holder.bannerTitleView.setVisibility(View.GONE);
		}

		// With no banners, only the three banner containers are hidden. The title handled above is
		// left as set.
		if (homeDisplayDataEntity.getAlBanners() != null && !homeDisplayDataEntity.getAlBanners().isEmpty()) {
			// Gives the circular pager a 5-second interval with cycling on. Its adapter reports
			// each banner's height back through setBannerHeight, but only from inside the pager's
			// own measure pass, too late for that layout: the pager takes the same height (49% of
			// the screen width) here, before it is laid out.
			if (homeDisplayDataEntity.getType() == 106) {
				holder.bannerFrame.setVisibility(View.VISIBLE);
				holder.mixBannersRecycler.setVisibility(View.GONE);
				holder.pagerBannerFrame.setVisibility(View.GONE);
				setBannerHeight(holder, activity.getResources().getDisplayMetrics().widthPixels * 49 / 100);
				CircularBannerViewPagerAdapter adapter = new CircularBannerViewPagerAdapter(homeDisplayDataEntity.getAlBanners(), activity, fragment, height -> setBannerHeight(holder, height));

				SmoothViewpager smoothViewpager = holder.bannerViewPager;
				smoothViewpager.setAdapter(adapter);
				smoothViewpager.startAutoScroll();
				smoothViewpager.setInterval(5000);
				smoothViewpager.setCycle(true);

			} else if (homeDisplayDataEntity.getType() == 108) {
				// The position is passed on so that mapPagerBanner can remove the top padding when
				// the pager is in the first row.
				holder.pagerBannerFrame.setVisibility(View.VISIBLE);
				holder.bannerFrame.setVisibility(View.GONE);
				holder.mixBannersRecycler.setVisibility(View.GONE);
				mapPagerBanner(homeDisplayDataEntity.getAlBanners(), holder, position);

			} else if (homeDisplayDataEntity.getType() == 115) {
				// Shows only the video container and uses the first banner alone; any other
				// banners in the list are ignored.
				try {
					holder.pagerBannerFrame.setVisibility(View.GONE);
					holder.bannerFrame.setVisibility(View.GONE);
					holder.mixBannersRecycler.setVisibility(View.GONE);
					holder.videoLayout.setVisibility(View.VISIBLE);

					// Returns early when the first banner is null, which leaves the video layout
					// visible but without a player or click handler.
					BannerEntity bannerEntity = homeDisplayDataEntity.getAlBanners().get(0);
					if (bannerEntity == null) {
						return;
					}
					// Display type 2 stretches the player to the shared full-width, 80%-height
					// params and uses a fixed-height resize mode, so the video fills that height.
					if (bannerEntity.getVideoDisplayType() == 2) {
						try {
							holder.playerView.setLayoutParams(layoutParams);
							holder.videoLayout.setLayoutParams(layoutParams1);
							holder.videoLayout.setPadding(0, 0, 0, 0);
							holder.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					try {
						if (!TextUtils.isEmpty(bannerEntity.getVideoUrl())) {
							String videoUrl = bannerEntity.getVideoUrl();
							videoUrl = UDF.getSimplifiedUrl(videoUrl);
							if (UDF.isVideoUrl(videoUrl)) {
								// Releases any player left from an earlier bind before a new one
								// is built, so each holder owns at most one live ExoPlayer.
								if (holder.player != null) {
									holder.player.release();
									holder.playerView.setPlayer(null);
								}
								// Decoder fallback lets the player try another decoder when the
								// preferred one fails to initialise.
								holder.player = new ExoPlayer.Builder(activity, new DefaultRenderersFactory(activity).setEnableDecoderFallback(true)).build();
								holder.playerView.setPlayer(holder.player);
								holder.player.setMediaItem(MediaItem.fromUri(Uri.parse(videoUrl)));
								holder.player.setRepeatMode(Player.REPEAT_MODE_ALL);
								holder.player.prepare();
								// Prepares the video and loops it but does not start it; playback
								// begins only when the holder's play() is called.
								holder.player.setPlayWhenReady(false);
							}
						}
						// The click handler is set even when the URL is empty or not a video, so
						// tapping the row still reports the banner.
						holder.itemView.setTag(bannerEntity);
						holder.itemView.setOnClickListener(this::onBannerClick);
					} catch (Exception e) {
						e.printStackTrace();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// All remaining banner types share MixBannersAdapter, which receives the type so
				// it can choose its own item layout.
				holder.pagerBannerFrame.setVisibility(View.GONE);
				holder.bannerFrame.setVisibility(View.GONE);
				holder.mixBannersRecycler.setVisibility(View.VISIBLE);
				MixBannersAdapter mixBannersAdapter = new MixBannersAdapter(activity, homeDisplayDataEntity.getAlBanners(), homeDisplayDataEntity.getType(), fragment);
				holder.mixBannersRecycler.setAdapter(mixBannersAdapter);
			}
		} else {
			holder.mixBannersRecycler.setVisibility(View.GONE);
			holder.bannerFrame.setVisibility(View.GONE);
			holder.pagerBannerFrame.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds type-5 category cells by hand inside a horizontal scroll view, instead of using a
	 * RecyclerView, and hides the other three category containers.
	 */
	private void manageCategoryType5(@NotNull HomeDisplayViewHolder holder, @NonNull ArrayList<HomeCategoryEntity> alCategories) {
		holder.categoryGridRecycler.setVisibility(View.GONE);
		holder.categoryHorizontalRecycler.setVisibility(View.GONE);
		holder.categoryType5Scroll.setVisibility(View.VISIBLE);
		holder.categoryType7Layout.setVisibility(View.GONE);
		// Clears cells from an earlier bind so they are not added a second time.
		holder.categoryType5Layout.removeAllViews();

		// Sizes cells as a share of the screen width: four or more items get 24% each, so on a
		// 1080 px screen that is 259 px and the row scrolls. Three items get 324 px, two get 529
		// px, and one gets 1058 px.
		int layoutWidth = 24 * screenWidth / 100;
		if (alCategories.size() == 3) {
			layoutWidth = 30 * screenWidth / 100;
		} else if (alCategories.size() == 2) {
			layoutWidth = 49 * screenWidth / 100;
		} else if (alCategories.size() == 1) {
			layoutWidth = 98 * screenWidth / 100;
		}

		for (int i = 0; i < alCategories.size(); i++) {
			// A null category still adds an empty inflated cell, because addView runs outside the
			// null check.
			View root = LayoutInflater.from(activity).inflate(R.layout.raw_category_5, null, false);
			HomeCategoryEntity dashboardCategoryEntity = alCategories.get(i);
			if (dashboardCategoryEntity != null) {
				LinearLayout linearLayout = root.findViewById(R.id.llRawCategoryType5);
				SimpleDraweeView ivCategoryImage = root.findViewById(R.id.ivCategoryImage);
				TextView tvCategoryName = root.findViewById(R.id.tvCategoryName);
				View viewType5 = root.findViewById(R.id.viewType5);

				// Set layout params
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.width = layoutWidth;
				linearLayout.setLayoutParams(layoutParams);


				if (!TextUtils.isEmpty(dashboardCategoryEntity.getCategoryImage())) {
					String productImage = dashboardCategoryEntity.getCategoryImage();
					productImage = UDF.getSimplifiedUrl(productImage);
					final String imageUrl = productImage;
					try {
						// Shows the bundled placeholder as a thumbnail while the real image loads.
						Glide.with(activity).load(imageUrl).thumbnail(Glide.with(activity).load(R.drawable.ic_place_holder)).addListener(new RequestListener<Drawable>() {
							@Override
							public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
								UDF.printLog("Glide:", "failed");

								// When Glide fails, the same URL is retried through Fresco into
								// the same view.
								loadImageToView(imageUrl, ivCategoryImage);
								if (e != null) {
									e.printStackTrace();
								}
								// Returning true keeps Glide from applying its own failure
								// handling to the target, which would clear the Fresco image.
								return true;
							}

							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
								return false;
							}
						}).into(ivCategoryImage);
					} catch (Exception e) {
						// A synchronous exception from building the Glide request also falls back
						// to Fresco.
						e.printStackTrace();
						loadImageToView(imageUrl, ivCategoryImage);
					}
				}
				linearLayout.setTag(dashboardCategoryEntity);

				linearLayout.setOnClickListener(v -> onCategoryType5Click(tvCategoryName, v));
				// The separator view is hidden on the last cell only, so separators appear only
				// between cells.
				if (i == (alCategories.size() - 1)) {
					viewType5.setVisibility(View.GONE);
				}
			}
			holder.categoryType5Layout.addView(root);
		}
	}


	/**
	 * Builds type-7 category cells inside a container that does not scroll horizontally, using the
	 * same image loading and fallback as type 5 but with no separators.
	 */
	private void manageCategoryType7(@NotNull HomeDisplayViewHolder holder, @NonNull ArrayList<HomeCategoryEntity> alCategories) {
		holder.categoryGridRecycler.setVisibility(View.GONE);
		holder.categoryHorizontalRecycler.setVisibility(View.GONE);
		holder.categoryType5Scroll.setVisibility(View.GONE);
		holder.categoryType7Layout.setVisibility(View.VISIBLE);
		holder.categoryType7Container.removeAllViews();

		// Gives four or more items 23% of the width each, so on a 1080 px screen that is 248 px.
		// Smaller counts use the same shares as type 5.
		int layoutWidth = 23 * screenWidth / 100;
		if (alCategories.size() == 3) {
			layoutWidth = 30 * screenWidth / 100;
		} else if (alCategories.size() == 2) {
			layoutWidth = 49 * screenWidth / 100;
		} else if (alCategories.size() == 1) {
			layoutWidth = 98 * screenWidth / 100;
		}

		for (int i = 0; i < alCategories.size(); i++) {

			View root = LayoutInflater.from(activity).inflate(R.layout.raw_category_7, null, false);
			HomeCategoryEntity dashboardCategoryEntity = alCategories.get(i);
			if (dashboardCategoryEntity != null) {
				SimpleDraweeView ivCategoryImage = root.findViewById(R.id.ivCategoryImage);
				TextView tvCategoryName = root.findViewById(R.id.tvCategoryName);
				RelativeLayout relativeLayout = root.findViewById(R.id.rlRawCategoryType7);
				// Set layout params
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.width = layoutWidth;
				relativeLayout.setLayoutParams(layoutParams);

				if (!TextUtils.isEmpty(dashboardCategoryEntity.getCategoryImage())) {
					String productImage = dashboardCategoryEntity.getCategoryImage();
					productImage = UDF.getSimplifiedUrl(productImage);
					final String imageUrl = productImage;
					try {
						Glide.with(activity).load(imageUrl).thumbnail(Glide.with(activity).load(R.drawable.ic_place_holder)).addListener(new RequestListener<Drawable>() {
							@Override
							public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
								UDF.printLog("Glide:", "failed");
								loadImageToView(imageUrl, ivCategoryImage);
								if (e != null) {
									e.printStackTrace();
								}
								return true;
							}

							@Override
							public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
								return false;
							}
						}).into(ivCategoryImage);
					} catch (Exception e) {
						e.printStackTrace();
						loadImageToView(imageUrl, ivCategoryImage);
					}
				}
				relativeLayout.setTag(dashboardCategoryEntity);
				relativeLayout.setOnClickListener(v -> onCategoryType7Click(tvCategoryName, v));
			}
			holder.categoryType7Container.addView(root);
		}
	}

	/**
	 * Shows the message strip only when there is at least one message. An entry with no messages
	 * returns before changing the strip's visibility.
	 */
	private void manageMarquee(@NotNull HomeDisplayViewHolder holder, HomeDisplayDataEntity homeDisplayDataEntity) {
		if (homeDisplayDataEntity == null || homeDisplayDataEntity.getAlMessageHeader() == null || homeDisplayDataEntity.getAlMessageHeader().isEmpty()) {
			return;
		}
		ArrayList<MessageHeaderEntity> alMessageHeader = homeDisplayDataEntity.getAlMessageHeader();

		holder.marqueeScroll.setVisibility(View.VISIBLE);
		// Removes the copies from any earlier bind, so repeated binds do not keep adding pairs of
		// copies.
		holder.marqueeLayout.removeAllViews();
		// Builds two identical copies from the same list, because the loop in
		// startMarqueeAnimation depends on the second copy taking the first copy's place.
		LinearLayout linearLayout = getMarqueeView(alMessageHeader);
		holder.marqueeLayout.addView(linearLayout);
		LinearLayout linearLayout1 = getMarqueeView(alMessageHeader);
		holder.marqueeLayout.addView(linearLayout1);

		// The start is deferred until after layout, because before that the copy and the strip
		// both report a width of 0.
		holder.marqueeLayout.post(() -> startMarqueeAnimation(linearLayout, holder));
	}


	/**
	 * Clears the adapter as well as hiding the list when it is empty, so no items from an earlier
	 * bind stay attached.
	 */
	private void mapCataloguesType1(@NotNull HomeDisplayViewHolder holder, ArrayList<CatalogueEntity> alCatalogues) {
		try {
			if (alCatalogues == null || alCatalogues.isEmpty()) {
				holder.catalogueRecycler.setAdapter(null);
				holder.catalogueRecycler.setVisibility(View.GONE);
				return;
			}
			holder.catalogueRecycler.setVisibility(View.VISIBLE);

			CatalogueAdapter catalogList = new CatalogueAdapter(activity, alCatalogues, 1, fragment);
			holder.catalogueRecycler.setAdapter(catalogList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the 4-column grid recycler with CatalogueAdapter in display mode 2.
	 */
	private void mapCataloguesType2(@NotNull HomeDisplayViewHolder holder, ArrayList<CatalogueEntity> alCatalogues) {
		try {
			if (alCatalogues == null || alCatalogues.isEmpty()) {
				holder.catalogueType2Recycler.setAdapter(null);
				holder.catalogueType2Recycler.setVisibility(View.GONE);
				return;
			}
			holder.catalogueType2Recycler.setVisibility(View.VISIBLE);

			CatalogueAdapter catalogList = new CatalogueAdapter(activity, alCatalogues, 2, fragment);
			holder.catalogueType2Recycler.setAdapter(catalogList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Selects the category presentation: 1 is a 2-column grid, 5 and 7 are hand-built rows, and
	 * every other value from 2 to 7 is a horizontal list. A value of 0 or less, or an empty list,
	 * hides all four containers.
	 */
	private void mapCategories(int catgOptDisplayType, ArrayList<HomeCategoryEntity> alDashboardCategories, ArrayList<HomeCategoryEntity> alDefDashboardCategories, @NotNull HomeDisplayViewHolder holder) {

		// Any display type above 7 falls back to the default category list shown as type 2. For
		// example, type 9 renders a copy of the default categories in the horizontal list.
		if (catgOptDisplayType > 7) {
			alDashboardCategories = new ArrayList<>();
			alDashboardCategories.addAll(alDefDashboardCategories);
			catgOptDisplayType = 2;
		}
		if (catgOptDisplayType <= 0 || alDashboardCategories == null || alDashboardCategories.isEmpty()) {
			holder.categoryGridRecycler.setVisibility(View.GONE);
			holder.categoryHorizontalRecycler.setVisibility(View.GONE);
			holder.categoryType5Scroll.setVisibility(View.GONE);
			holder.categoryType7Layout.setVisibility(View.GONE);
			return;
		}

		// The adapter is given the display type so it can choose its own cell layout; types 5 and
		// 7 are built separately below.
		HomeCategoryAdapter dashboardCategoryAdapter = new HomeCategoryAdapter(activity, alDashboardCategories, catgOptDisplayType, fragment);

		if (catgOptDisplayType == 1) {
			holder.categoryType5Scroll.setVisibility(View.GONE);
			holder.categoryGridRecycler.setVisibility(View.VISIBLE);
			holder.categoryHorizontalRecycler.setVisibility(View.GONE);
			holder.categoryType7Layout.setVisibility(View.GONE);

			holder.categoryGridRecycler.setAdapter(dashboardCategoryAdapter);

		} else if (catgOptDisplayType == 5) {
			manageCategoryType5(holder, alDashboardCategories);
		} else if (catgOptDisplayType == 7) {
			manageCategoryType7(holder, alDashboardCategories);
		} else {
			// Types 2, 3, 4 and 6 all reach this branch and share the horizontal recycler.
			holder.categoryGridRecycler.setVisibility(View.GONE);
			holder.categoryHorizontalRecycler.setVisibility(View.VISIBLE);
			holder.categoryType7Layout.setVisibility(View.GONE);
			holder.categoryType5Scroll.setVisibility(View.GONE);

			holder.categoryHorizontalRecycler.setAdapter(dashboardCategoryAdapter);
		}

	}

	/**
	 * Sets up the tabbed banner pager and its 5-second auto-advance. The pager, timer and page
	 * counters are shared adapter state, so the last pager row bound controls them.
	 */
	private void mapPagerBanner(ArrayList<BannerEntity> banners, @NotNull HomeDisplayViewHolder holder, int position) {
		try {
			// Removes the top padding when this row is first in the list, matching what
			// onBindViewHolder does for position 0.
			if (position == 0) {
				holder.rowLayout.setPadding(0, 0, 0, 0);
			}
			// Stops any pager timer that is already running before a new adapter is attached, so
			// ticks never move a pager with stale counters.
			if (timerPagerBanners != null) {
				timerPagerBanners.cancel();
				timerPagerBanners = null;
			}
			HomeTopBannerViewPagerAdapter pagerAdapter = new HomeTopBannerViewPagerAdapter(activity, banners, fragment);
			ViewPager pagerViewPager = holder.pagerBannerViewPager;
			TabLayout tabLayout = holder.pagerTabLayout;

			if (pagerViewPager != null) {
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				// Sets the height to 49% of the screen width; for example, a 1080 px wide screen
				// gives 529 px.
				lp.height = screenWidth * 49 / 100;
				pagerViewPager.setLayoutParams(lp);
				pagerViewPager.setAdapter(pagerAdapter);

			}
			totalPage = pagerAdapter.getCount();
			// Passing true makes the tab dots follow the adapter's page count whenever it changes.
			tabLayout.setupWithViewPager(pagerViewPager, true);

			// Hides the indicator dots when there is only a single banner.
			if (banners.size() == 1)
				tabLayout.setVisibility(View.GONE);
			else
				tabLayout.setVisibility(View.VISIBLE);


			// Created on the binding thread, which is the main thread, so the runnable the timer
			// posts can update views.
			Handler handler = new Handler();
			Runnable updateViewPager = () -> onPagerBannerTick(holder);
			startTimer(handler, updateViewPager);

			pagerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					// Restarts the 5-second countdown on each scroll callback, so a swipe by hand
					// delays the next automatic advance, and stores the 1-based page.
					startTimer(handler, updateViewPager);
					currentPage = position + 1;
				}

				@Override
				public void onPageSelected(int position) {

				}

				@Override
				public void onPageScrollStateChanged(int state) {

				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the shared pager timer. The Timer runs on its own thread and only posts the update
	 * to the handler, so the page change happens on the handler's thread.
	 */
	private void startTimer(Handler handler, Runnable updateViewPager) {
		try {
			if (timerPagerBanners != null) {
				timerPagerBanners.cancel();
			}

			timerPagerBanners = new Timer();
			// The first tick fires after 5 s, and later ticks repeat every 5 s until cancel() is
			// called.
			timerPagerBanners.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.post(updateViewPager);
				}
			}, 5000, 5000);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Shows the product list, with the title set the same way manageBanners sets it, only when
	 * there are products. With no products, only the list is hidden and the title keeps its last
	 * state.
	 */
	@SuppressLint("RtlHardcoded")
	private void mapEcomCatalogueProducts(@NotNull HomeDisplayViewHolder holder, HomeDisplayDataEntity homeDisplayDataEntity) {
		ArrayList<EcomProductEntity> alEcomProducts = homeDisplayDataEntity.getAlEcomProducts();
		if (alEcomProducts == null || alEcomProducts.isEmpty()) {
			holder.ecomProductsRecycler.setVisibility(View.GONE);
			return;
		}

		if (!TextUtils.isEmpty(homeDisplayDataEntity.getBannerTitle())) {
			holder.bannerTitleView.setVisibility(View.VISIBLE);

			String bannerTitle = homeDisplayDataEntity.getBannerTitle();
			TextView tvBannerTitle = holder.bannerTitleView;
			tvBannerTitle.setText(bannerTitle);

			if (requiredBannerTitleCenter == 1) {
				tvBannerTitle.setGravity(Gravity.CENTER);
			} else {
				tvBannerTitle.setGravity(Gravity.LEFT);
			}
		} else {
			holder.bannerTitleView.setVisibility(View.GONE);
		}

		holder.ecomProductsRecycler.setVisibility(View.VISIBLE);
		// Passes the display settings from the entry through unchanged; the product adapter
		// interprets them.
		EcomHomeProductsListAdapter ecomHomeProductsListAdapter = new EcomHomeProductsListAdapter(activity, alEcomProducts, homeDisplayDataEntity.getDisplayAttributesCount(), homeDisplayDataEntity.getRequiredMoreOption(), homeDisplayDataEntity.getMaxBtnCount(), homeDisplayDataEntity.getBannerId(), fragment);
		holder.ecomProductsRecycler.setAdapter(ecomHomeProductsListAdapter);
	}


	/**
	 * Uses the horizontal e-commerce recycler with EcomCatalogueAdapter in mode 1. A null or empty
	 * list hides it and detaches its adapter.
	 */
	private void mapEcomCataloguesType1(@NotNull HomeDisplayViewHolder holder, ArrayList<CategoryEntity> alEcomCatalogues) {
		try {
			if (alEcomCatalogues == null || alEcomCatalogues.isEmpty()) {
				holder.ecomCatalogueRecycler.setAdapter(null);
				holder.ecomCatalogueRecycler.setVisibility(View.GONE);
				return;
			}
			holder.ecomCatalogueRecycler.setVisibility(View.VISIBLE);

			EcomCatalogueAdapter ecomCatalogList = new EcomCatalogueAdapter(activity, alEcomCatalogues, 1, fragment);
			holder.ecomCatalogueRecycler.setAdapter(ecomCatalogList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same 4-column grid recycler as catalogue type 2, but with EcomCatalogueAdapter in
	 * mode 2.
	 */
	private void mapEcomCataloguesType2(@NotNull HomeDisplayViewHolder holder, ArrayList<CategoryEntity> alEcomCatalogues) {
		try {
			if (alEcomCatalogues == null || alEcomCatalogues.isEmpty()) {
				holder.catalogueType2Recycler.setAdapter(null);
				holder.catalogueType2Recycler.setVisibility(View.GONE);
				return;
			}
			holder.catalogueType2Recycler.setVisibility(View.VISIBLE);

			EcomCatalogueAdapter ecomCatalogList = new EcomCatalogueAdapter(activity, alEcomCatalogues, 2, fragment);
			holder.catalogueType2Recycler.setAdapter(ecomCatalogList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cancels the shared rate timer before attaching the new list, so a ticker from an earlier
	 * bind cannot scroll this row.
	 */
	private void mapMetalRatesType1(ArrayList<MetalRateEntity> alMetalRates, @NotNull HomeDisplayViewHolder holder) {
		try {
			if (timerMetalRate != null) {
				timerMetalRate.cancel();
				timerMetalRate = null;
			}

			holder.metalRateType1Layout.setVisibility(View.VISIBLE);
			MetalRateAdapter txtMetalRateAdapter = new MetalRateAdapter(activity, alMetalRates, 1, fragment);
			holder.metalRateType1Recycler.setAdapter(txtMetalRateAdapter);
			Handler handler = new Handler();
			Runnable runnable = () -> scrollMetalRateType1(holder);
			// Auto-scrolling starts only when there is more than one rate; a single rate stays
			// still.
			if (alMetalRates.size() > 1) {
				startMetalTimer(handler, runnable);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike type 1, adds next and previous buttons that step the list one item at a time
	 * alongside the timer.
	 */
	private void mapMetalRatesType2(ArrayList<MetalRateEntity> alMetalRates, @NotNull HomeDisplayViewHolder holder) {
		try {
			if (timerMetalRate != null) {
				timerMetalRate.cancel();
				timerMetalRate = null;
			}
			holder.metalRateType2Layout.setVisibility(View.VISIBLE);
			MetalRateAdapter txtMetalRateAdapter = new MetalRateAdapter(activity, alMetalRates, 2, fragment);
			holder.metalRateType2Recycler.setAdapter(txtMetalRateAdapter);
			holder.nextMetalRateButton.setOnClickListener(v -> onMetalRateNextClick(holder, v));
			holder.previousMetalRateButton.setOnClickListener(v -> onMetalRatePreviousClick(holder, v));
			Handler handler = new Handler();
			Runnable runnable = () -> scrollMetalRateType2(holder);
			if (alMetalRates.size() > 1) {
				startMetalTimer(handler, runnable);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Works like startTimer but controls the separate rate timer, with the same 5-second first
	 * delay and repeat period.
	 */
	private void startMetalTimer(Handler handler, Runnable runnable) {
		try {
			if (timerMetalRate != null) {
				timerMetalRate.cancel();
			}

			timerMetalRate = new Timer();
			timerMetalRate.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.post(runnable);
				}
			}, 5000, 5000);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void cancelTimers() {
		if (timerPagerBanners != null) {
			timerPagerBanners.cancel();
			timerPagerBanners = null;
		}
		if (timerMetalRate != null) {
			timerMetalRate.cancel();
			timerMetalRate = null;
		}
	}

	@Override
	public int getItemCount() {
		// The row count comes straight from the list given to the constructor; changes made to
		// that list outside the adapter only appear after a notify call.
		return alHomeDisplayData.size();
	}

	/**
	 * Returns -1 until a type-109 row has been bound, and after that the position of the most
	 * recent one.
	 */
	public int getMetalRatePosition() {
		return metalRatePosition;
	}

	/**
	 * Every row inflates the same layout that holds all sections. Binding decides which sections
	 * are visible.
	 */
	@NonNull
	@Override
	public HomeDisplayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_data, parent, false);
		return new HomeDisplayViewHolder(root);
	}

	/**
	 * Each row's id is its position, so ids change when rows are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Returning the position gives each row its own view type, so RecyclerView never recycles one
	 * row's holder for a different position.
	 */
	@Override
	public int getItemViewType(int position) {
		return position;
	}

	/**
	 * Pauses video in every attached row except the one at exceptPosition. Rows that are not
	 * attached to the RecyclerView are not reached.
	 */
	public void pauseAllExcept(int exceptPosition, RecyclerView recyclerView) {
		try {
			for (int i = 0; i < recyclerView.getChildCount(); i++) {
				RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
				// Compares against the binding adapter position, which may be NO_POSITION for a
				// holder being removed; such a holder is paused as well.
				if (holder instanceof HomeDisplayViewHolder && holder.getBindingAdapterPosition() != exceptPosition) {
					((HomeDisplayViewHolder) holder).pause();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns early for a null entry, which leaves every section in the state the holder already
	 * has.
	 */
	@Override
	public void onBindViewHolder(@NotNull HomeDisplayViewHolder holder, @SuppressLint("RecyclerView") int position) {
		final HomeDisplayDataEntity homeDisplayDataEntity = alHomeDisplayData.get(position);
		if (homeDisplayDataEntity == null) {
			return;
		}

		// Removes the padding of the first row only; other rows keep the padding from the layout.
		if (position == 0) {
			holder.rowLayout.setPadding(0, 0, 0, 0);
		}

		// These nine types are all handled as banners. manageBanners then separates 106, 108 and
		// 115 from the rest.
		if (homeDisplayDataEntity.getType() == 101 || homeDisplayDataEntity.getType() == 102 || homeDisplayDataEntity.getType() == 103 || homeDisplayDataEntity.getType() == 104 || homeDisplayDataEntity.getType() == 105 || homeDisplayDataEntity.getType() == 106 || homeDisplayDataEntity.getType() == 107 || homeDisplayDataEntity.getType() == 115 || homeDisplayDataEntity.getType() == 108) {
			manageBanners(homeDisplayDataEntity, position, holder);
		} else if (homeDisplayDataEntity.getType() == 109) {
			// The position is recorded before the empty check, so it is set even when the rate
			// section ends up hidden.
			metalRatePosition = position;
			// Calls isEmpty directly on the list, so a type-109 entry must carry a non-null rate
			// list.
			if (homeDisplayDataEntity.getAlMetalRates().isEmpty()) {
				holder.metalRateType1Recycler.setAdapter(null);
				holder.metalRateType1Layout.setVisibility(View.GONE);
				holder.metalRateType2Layout.setVisibility(View.GONE);
				return;
			}

			if (homeDisplayDataEntity.getMetalRateDisplayType() == 1) {
				mapMetalRatesType1(homeDisplayDataEntity.getAlMetalRates(), holder);
			} else {
				if (!TextUtils.isEmpty(homeDisplayDataEntity.getMetalRateTitle())) {
					holder.metalRateTitleView.setVisibility(View.VISIBLE);
					holder.metalRateTitleView.setText(homeDisplayDataEntity.getMetalRateTitle());
					holder.metalRateType2Divider.setVisibility(View.VISIBLE);
				} else {
					holder.metalRateTitleView.setVisibility(View.GONE);
					holder.metalRateType2Divider.setVisibility(View.GONE);
				}
				mapMetalRatesType2(homeDisplayDataEntity.getAlMetalRates(), holder);
			}

			// Also passes the rates to the dashboard activity when that instance exists and is not
			// finishing.
			if (DashBoardActivity.getInstance() != null && !DashBoardActivity.getInstance().isFinishing()) {
				DashBoardActivity.getInstance().setAlMetalRate(homeDisplayDataEntity.getAlMetalRates());
			}
		} else if (homeDisplayDataEntity.getType() == 110) {
			mapCategories(homeDisplayDataEntity.getCategoryOptionDisplayType(), homeDisplayDataEntity.getAlCategories(), homeDisplayDataEntity.getAlDefaultCategories(), holder);
		} else if (homeDisplayDataEntity.getType() == 111) {
			// The grid layout is used only when display type 2 has at least 7 catalogues;
			// otherwise the horizontal list is used.
			if (homeDisplayDataEntity.getCatalogueDisplayType() == 2 && homeDisplayDataEntity.getAlCatalogues().size() >= 7) {
				CatalogueEntity catalogueEntity = new CatalogueEntity();
				catalogueEntity.setCatalogueId(-11);
				catalogueEntity.setCatalogueImage("");
				catalogueEntity.setCatalogueName("");
				// Adds an extra entity with id -11 and an empty name and image at index 7 of a
				// copy of the entry's list, so the list passed on holds one more item than the entry has.
				// For example, 7 catalogues become 8, with the new item last.
				ArrayList<CatalogueEntity> alCatalogues = new ArrayList<>(homeDisplayDataEntity.getAlCatalogues());
				alCatalogues.add(7, catalogueEntity);
				mapCataloguesType2(holder, alCatalogues);
			} else {
				mapCataloguesType1(holder, homeDisplayDataEntity.getAlCatalogues());
			}
		} else if (homeDisplayDataEntity.getType() == 112) {
			// Applies the same at-least-7 rule and index-7 insertion to the e-commerce catalogue
			// categories.
			if (homeDisplayDataEntity.getCatalogueDisplayType() == 2 && homeDisplayDataEntity.getAlEcomCatalogCategories().size() >= 7) {
				CategoryEntity categoryEntity = new CategoryEntity();
				categoryEntity.setCatalogueCategoryId(-11);
				categoryEntity.setName("");
				categoryEntity.setCatalogCategoryImage("");
				ArrayList<CategoryEntity> alEcomCatalogCategories = new ArrayList<>(homeDisplayDataEntity.getAlEcomCatalogCategories());
				alEcomCatalogCategories.add(7, categoryEntity);
				mapEcomCataloguesType2(holder, alEcomCatalogCategories);
			} else {
				mapEcomCataloguesType1(holder, homeDisplayDataEntity.getAlEcomCatalogCategories());
			}

		} else if (homeDisplayDataEntity.getType() == 113) {
			mapEcomCatalogueProducts(holder, homeDisplayDataEntity);
		} else if (homeDisplayDataEntity.getType() == 114) {
			// Records this row's position; if it is the first row, its top padding is also
			// cleared.
			marqueePosition = position;
			manageMarquee(holder, homeDisplayDataEntity);
			if (marqueePosition == 0) {
				UDF.printLog("homeDisplayDataEntity.getType()", ":" + homeDisplayDataEntity.getType());
				holder.rowLayout.setPadding(0, 0, 0, 0);
			}
		}
	}

	/**
	 * Callback that receives a tapped banner. Here the fragment passed to the constructor always
	 * fills this role.
	 */
	public interface GetBannerInCampaignListClick {
		void onBannerInCampaignListItemClick(BannerEntity bannerEntity);
	}

	/**
	 * An inner class, so the holder can use the adapter's activity to build layout managers and
	 * read colours. It caches every section view of the row layout and owns that row's ExoPlayer.
	 */
	public class HomeDisplayViewHolder extends RecyclerView.ViewHolder {
		public final LinearLayout rowLayout, metalRateType1Layout, metalRateType2Layout, marqueeLayout;
		public final TextView bannerTitleView, metalRateTitleView;
		public final View view, metalRateType2Divider;
		public final RecyclerView mixBannersRecycler, metalRateType1Recycler, metalRateType2Recycler, categoryGridRecycler, categoryHorizontalRecycler, catalogueRecycler, catalogueType2Recycler, ecomCatalogueRecycler, ecomProductsRecycler;
		public final HorizontalScrollView categoryType5Scroll, marqueeScroll;
		public final ImageView nextMetalRateButton, previousMetalRateButton;
		public final FrameLayout bannerFrame, pagerBannerFrame;
		public final SmoothViewpager bannerViewPager;
		public final RelativeLayout categoryType7Layout, videoLayout;
		public final LinearLayout categoryType5Layout, categoryType7Container;
		public final ViewPager pagerBannerViewPager;
		public final TabLayout pagerTabLayout;
		public final PlayerView playerView;
		/**
		 * Set only by the type-115 branch of manageBanners and cleared by releasePlayer; it is
		 * null for all other rows.
		 */
		public ExoPlayer player;

		public HomeDisplayViewHolder(View v) {
			super(v);
			rowLayout = v.findViewById(R.id.llRowHomeData);
			bannerTitleView = v.findViewById(R.id.tvBannerTitle);
			marqueeScroll = v.findViewById(R.id.hsvMarquee);
			marqueeLayout = v.findViewById(R.id.llMarquee);
			mixBannersRecycler = v.findViewById(R.id.rvMixBanners);
			bannerFrame = v.findViewById(R.id.flBanners);
			bannerViewPager = v.findViewById(R.id.svpBanners);
			pagerBannerFrame = v.findViewById(R.id.flPagerBanners);
			pagerBannerViewPager = v.findViewById(R.id.vpHomeBanners);
			pagerTabLayout = v.findViewById(R.id.tabLayout);
			metalRateType1Layout = v.findViewById(R.id.llMetalRateType1);
			metalRateType1Recycler = v.findViewById(R.id.rvMetalRateType1);
			categoryHorizontalRecycler = v.findViewById(R.id.rvCategoryHorizontal);
			categoryGridRecycler = v.findViewById(R.id.rvCategoryGrid);
			categoryType5Layout = v.findViewById(R.id.llCategoryType5);
			categoryType5Scroll = v.findViewById(R.id.hsvCategoryType5);

			metalRateType2Layout = v.findViewById(R.id.llMetalRateType2);
			metalRateTitleView = v.findViewById(R.id.tvMetalRateTitle);
			metalRateType2Divider = v.findViewById(R.id.viewMetalRateType2);
			nextMetalRateButton = v.findViewById(R.id.ivNextMetalRate);
			previousMetalRateButton = v.findViewById(R.id.ivPreviousMetalRate);
			metalRateType2Recycler = v.findViewById(R.id.rvMetalRateType2);

			categoryType7Layout = v.findViewById(R.id.rlCategoryType7);
			categoryType7Container = v.findViewById(R.id.llCategoryType7);
			catalogueRecycler = v.findViewById(R.id.rvCatalogue);
			ecomCatalogueRecycler = v.findViewById(R.id.rvEcomCatalogue);
			catalogueType2Recycler = v.findViewById(R.id.rvCatalogueType2);
			videoLayout = v.findViewById(R.id.rlVideo);
			playerView = v.findViewById(R.id.playerView);
			ecomProductsRecycler = v.findViewById(R.id.rvEcomProducts);

			// Layout managers are attached once here, so binding only needs to swap adapters: most
			// lists are horizontal, the category grid has 2 columns and the catalogue grid has 4.
			ecomProductsRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
			ecomProductsRecycler.setItemAnimator(new DefaultItemAnimator());

			mixBannersRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

			mixBannersRecycler.setItemAnimator(new DefaultItemAnimator());

			metalRateType1Recycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

			metalRateType1Recycler.setItemAnimator(new DefaultItemAnimator());

			metalRateType2Recycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
			metalRateType2Recycler.setItemAnimator(new DefaultItemAnimator());
			categoryGridRecycler.setLayoutManager(new GridLayoutManager(activity, 2));
			categoryGridRecycler.setItemAnimator(new DefaultItemAnimator());
			categoryHorizontalRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
			categoryHorizontalRecycler.setItemAnimator(new DefaultItemAnimator());

			catalogueRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
			catalogueRecycler.setItemAnimator(new DefaultItemAnimator());

			catalogueType2Recycler.setLayoutManager(new GridLayoutManager(activity, 4));
			catalogueType2Recycler.setItemAnimator(new DefaultItemAnimator());

			ecomCatalogueRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
			ecomCatalogueRecycler.setItemAnimator(new DefaultItemAnimator());

			// Starts with every section hidden so that binding only has to show the sections a
			// type uses; the marquee and video containers are not hidden here.
			bannerTitleView.setVisibility(View.GONE);

			mixBannersRecycler.setVisibility(View.GONE);

			bannerFrame.setVisibility(View.GONE);
			pagerBannerFrame.setVisibility(View.GONE);
			metalRateType1Layout.setVisibility(View.GONE);
			catalogueType2Recycler.setVisibility(View.GONE);
			ecomCatalogueRecycler.setVisibility(View.GONE);
			catalogueRecycler.setVisibility(View.GONE);
			metalRateType2Layout.setVisibility(View.GONE);
			categoryHorizontalRecycler.setVisibility(View.GONE);
			categoryType7Layout.setVisibility(View.GONE);
			categoryType5Scroll.setVisibility(View.GONE);
			categoryGridRecycler.setVisibility(View.GONE);

			// Both rate containers are tinted with the common button title colour.
			metalRateType1Layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.common_btn_title_color)));
			metalRateType2Layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(activity, R.color.common_btn_title_color)));

			// consume touches so the marquee cannot be scrolled by hand
			marqueeScroll.setOnTouchListener((v1, event) -> {
				return true;
			});
			this.view = v;
		}

		/**
		 * Starts playback only when a player exists and is not already playing; rows without video
		 * do nothing.
		 */
		public void play() {
			try {
				if (player != null && !player.isPlaying()) {
					player.setPlayWhenReady(true);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Pauses whenever playback was requested and clears playWhenReady, so the player does not
		 * resume by itself once it becomes ready again.
		 */
		public void pause() {
			try {
				if (player != null && player.getPlayWhenReady()) {
					player.pause();
					player.setPlayWhenReady(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Detaches the surface and then releases the player. Setting the field to null turns play
		 * and pause into no-ops and lets the next video bind build a new player.
		 */
		public void releasePlayer() {
			try {
				if (player != null) {
					player.clearVideoSurface();
					player.release();
					player = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
