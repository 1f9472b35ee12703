/*
 * Supplies the rows of a contact list from NewContactItem entries, with a search header row and a
 * function-button row always placed first. setList rebuilds the backing list, getItemViewType maps
 * each item's type code to one of seven row layouts, and getView inflates or reuses a row for that
 * layout and fills in its title, subtitle, icon, right button and divider. Subtitle and item rows
 * reuse convertView through a HolderView tag, and the button row reuses it through a
 * ContactFunViewHolder tag. The header, title, placeholder and create-organisation rows are
 * inflated anew on every call. The button row opens the friend, phone contact and group screens,
 * and its paddings are set on first draw from the screen width passed to the constructor.
 */
package cn.calnotra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.calnotra.activitys.PhoneContactActivity;
import cn.calnotra.activitys.friendgroup.FriendActivity;
import cn.calnotra.activitys.group.GroupListActivity;
import cn.calnotra.activitys.org.CreateOrgActivity;
import cn.calnotra.bean.NewContactItem;
import cn.calnotra.bean.UserInfoBean;
import cn.calnotra.cache.UserCacheManager;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.image.SimbaImageLoader;
import cn.calnotra.util.ActivityUtil;
import cn.calnotra.util.TextUtil;

import com.dangjian.uc.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pro.simba.domain.manager.EnterManager;

public class ContactAdapter extends BaseAdapter
{
	private Context mContext;
	private List<NewContactItem> mList = null;
	/**
	 * Width in pixels that getContactFunView uses to spread the function buttons.
	 */
	private int screenWith = 0;
	
	public ContactAdapter(Context context,int screenWith)
	{
		mContext = context;
		this.screenWith = screenWith ;
	}
	
	public void setList(List<NewContactItem> list)
	{
		// The adapter keeps one list of its own: it is cleared and refilled rather than replaced,
		// and the caller's entries are copied into it.
		if(mList != null)
		{
			mList.clear();
		}
		else
		{
			mList = new ArrayList<NewContactItem>();
		}
		// With a null list the adapter holds only the two fixed rows, so getCount returns 2.
		if(list != null)
		{
			mList.addAll(list);
		}
		// search header and function buttons always come first
		mList.add(0, new NewContactItem(33));
		// Index 0 (type 33) becomes view type 4, the search header, and index 1 (type -1) becomes
		// view type 5, the button row; getCount is therefore the caller's size plus 2.
		mList.add(1, new NewContactItem(-1));
	}

	@Override
	public int getCount()
	{
		
		// Returns 0 until setList has been called.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public Object getItem(int position)
	{
		// A position out of range returns null instead of throwing.
		return mList != null && position >= 0 && position < mList.size() ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// Reads mList without a check, so setList must have run and position must be in range; a
		// null item gives type 0.
		NewContactItem item = mList.get(position);
		int type = 0;
		if(item != null)
		{
			//和ViewTypeCount配合起作用
			switch(item.type)
			{
			// Worked mapping: item type 33 gives 4, 9 gives 3, 3 gives 1, -1 gives 5, 13 gives 6,
			// 1 keeps 0, and any other code, such as 2 or 8, gives 2; every result stays below
			// getViewTypeCount.
			case 33:
				type = 4;
				break;
			case 9:
				type = 3;
				break;
			case 3:
				type = 1;
				break;
			case -1:
				type = 5;
				break;
			case 13:
				type = 6;
				break;
			case 1:
				break;
			default:
				type = 2;
				break;
			}
		}
		return type;
	}
	
	/**
	 * Must stay greater than the largest value getItemViewType returns, which is 6.
	 */
	@Override
	public int getViewTypeCount()
	{
		//0,占位
		//1,SUBTITLE ITEM
		//2,ITEM
		//3,TITLE
		//4,SEARCH
		//5,按钮布局,如好友,通讯录,群组等
		//6,所属单位无企业 --> 添加企业
		return 7;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Stays null for view types 0, 3, 4, 5 and 6, because those cases return early; only types
		// 1 and 2 reach the binding code below.
		HolderView holderView = null;

		int currentItemType = getItemViewType(position);
		
		switch (currentItemType)
		{
			case 0:
				convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_contact_empty_item, parent, false);
				return convertView;
			// ListView hands back only a convertView of the same view type, so its tag can be cast
			// to HolderView.
			case 1:
				if (convertView == null)
				{
					convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_contact_subtitle_item, parent, false);

					holderView = new HolderView();
					holderView.mSubTitleText = (TextView) convertView.findViewById(R.id.text_subtitle);
					holderView.mTitleText = (TextView) convertView.findViewById(R.id.text_title);
					holderView.line = convertView.findViewById(R.id.line);
					holderView.mArrowImg = (ImageView) convertView.findViewById(R.id.icon_arrow);
					holderView.mBtn = (TextView) convertView.findViewById(R.id.btn_right);
					holderView.mFaceImage = (ImageView) convertView.findViewById(R.id.icon);
					convertView.setTag(holderView);
				}
				else
				{
					holderView = (HolderView) convertView.getTag();
				}
				break;
			case 2:
				if (convertView == null)
				{
					convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_contact_item, parent, false);

					holderView = new HolderView();
					holderView.mSubTitleText = (TextView) convertView.findViewById(R.id.text_subtitle);
					holderView.mTitleText = (TextView) convertView.findViewById(R.id.text_title);
					holderView.line = convertView.findViewById(R.id.line);
					holderView.mArrowImg = (ImageView) convertView.findViewById(R.id.icon_arrow);
					holderView.mBtn = (TextView) convertView.findViewById(R.id.btn_right);
					holderView.mFaceImage = (ImageView) convertView.findViewById(R.id.icon);
					convertView.setTag(holderView);
				}
				else
				{
					holderView = (HolderView) convertView.getTag();
				}
				break;
			case 3:
				convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_new_contact_title_item, parent, false);
				
				NewContactItem item_sub = mList.get(position);
				
				TextView tvTitle = (TextView) convertView.findViewById(R.id.item_title_tv);
				tvTitle.setText(item_sub.title);
				return convertView;
			case 4:
				convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_hearder_search, null);
				return convertView;
			case 5://按钮布局,如好友,通讯录,群组等
				convertView = getContactFunView(position, convertView, parent);
				return convertView;
			case 6:
				convertView = LayoutInflater.from(mContext).inflate(R.layout.contact_create_org_item, null);
				Button createOrgBtn = (Button) convertView.findViewById(R.id.contact_create_btn);
				// Tapping the button opens CreateOrgActivity.
				createOrgBtn.setOnClickListener(view -> ActivityUtil.toActivity(mContext,CreateOrgActivity.class));
				return convertView;
		}

		// Reached only by subtitle (1) and item (2) rows, so holderView is set.
		NewContactItem item = mList.get(position);
		if (item != null)
		{
			holderView.mTitleText.setText(item.title);
			if(!TextUtil.isEmpty(item.subtitle))
			{
				holderView.mSubTitleText.setText(item.subtitle);
				holderView.mSubTitleText.setVisibility(View.VISIBLE);
			}
			else
			{
				holderView.mSubTitleText.setVisibility(View.GONE);
			}

			// A recycled row may still have an image load pending from its earlier item; clearing
			// the tag and cancelling the task stops that image arriving late.
			holderView.mFaceImage.setTag(null);
			ImageLoader.getInstance().cancelDisplayTask(holderView.mFaceImage);

			switch (item.type)
			{
				// Rows with these codes keep the icon, button and arrow from their layout, or from
				// the last item the recycled row showed.
				case 1:
				case 3:
					break;
				case 2:
					holderView.mFaceImage.setImageResource(item.iconResid);
					// For an organisation the user manages, the right button opens the manager
					// screen for that enterid and the arrow is hidden.
					if (EnterManager.getInstance().isManager(item.enterid))//管理员
					{
						holderView.mBtn.setVisibility(View.VISIBLE);
						holderView.mBtn.setEnabled(true);

						holderView.mBtn.setOnClickListener(view -> ActivityUtil.toOrgManagerActivity(mContext,item.enterid));

						holderView.mArrowImg.setVisibility(View.GONE);
					}
					else
					{
						holderView.mBtn.setVisibility(View.GONE);
						holderView.mBtn.setEnabled(false);
						holderView.mArrowImg.setImageResource(R.drawable.userinfo_arrow_right);
						holderView.mArrowImg.setVisibility(View.VISIBLE);
					}
					break;
				case 8:
					// Shows the contact's avatar and a login-mode image, passing session id 0 when
					// there is no contact.
					SimbaImageLoader.displayImage(holderView.mFaceImage, item.mChatContact);
					UserInfoBean userInfoBean = null;
					holderView.mBtn.setVisibility(View.GONE);
					holderView.mBtn.setEnabled(false);
					SimbaImageLoader.displayLoginModeImageSingle(holderView.mArrowImg, item.mChatContact != null ? item.mChatContact.sessionId : 0);

					// For a type 1 contact, the subtitle is replaced by the cached user's sign,
					// and it is hidden for the current user or when there is no sign.
					if(item.mChatContact!=null && item.mChatContact.type == 1)
					{
						userInfoBean = UserCacheManager.getInstance().getUserInfoByUserId(item.mChatContact.sessionId);

						if(item.mChatContact.sessionId != GlobalVarData.getInstance().getCurrentSimbaId() && userInfoBean!=null && !TextUtil.isEmpty(userInfoBean.sign))
						{
							holderView.mSubTitleText.setText(userInfoBean.sign);
							holderView.mSubTitleText.setVisibility(View.VISIBLE);
						}
						else
						{
							holderView.mSubTitleText.setVisibility(View.GONE);
						}
					}
					break;
				default:
					holderView.mFaceImage.setImageResource(item.iconResid);
					holderView.mBtn.setVisibility(View.GONE);
					holderView.mBtn.setEnabled(false);
					holderView.mArrowImg.setImageResource(R.drawable.userinfo_arrow_right);
					holderView.mArrowImg.setVisibility(View.VISIBLE);
					break;
			}
			
			if(holderView != null && holderView.line != null)
			{
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holderView.line.getLayoutParams();
				// The last row's divider aligns to the parent's left edge, running full width.
				if(position == getCount()-1)//最后一项
				{
					lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					holderView.line.setLayoutParams(lp);
				}
				else
				{
					// Safe because the last position was handled above; when the next row is not a
					// placeholder, the divider is indented to start at layout_center.
					int nextItemType = getItemViewType(position+1);
					if(nextItemType != 0)
					{
						lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
						lp.addRule(RelativeLayout.ALIGN_LEFT,R.id.layout_center);
						holderView.line.setLayoutParams(lp);
					}
					else
					{
						lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					}
				}
			}
		}

		return convertView;
	}
	
	@Override
	public boolean areAllItemsEnabled()
	{
		return true;
	}
	
	@Override
	public boolean isEnabled(int position)
	{
		return true;
	}
	
	/**
	 * Views of a subtitle or item row, stored as the row's tag so they are looked up only once.
	 */
	class HolderView
	{
		TextView mTitleText;
		ImageView mFaceImage;
		ImageView mArrowImg;
		TextView mBtn;
		View line;
		TextView mSubTitleText;//副标题
		
		public HolderView()
		{
		}
	}

	/**
	 * Inflates the button row once; a reused row is returned unchanged, because its holder has
	 * already set visibility and clicks.
	 */
	private View getContactFunView(int position, View convertView, ViewGroup parent)
	{
		if(convertView == null)
		{
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.layout_contactlist_fun, null);
			final LinearLayout layoutMyFriends = (LinearLayout) convertView.findViewById(R.id.layout_my_friends);
			final LinearLayout layoutContactList = (LinearLayout) convertView.findViewById(R.id.layout_contact_list);
			final LinearLayout layoutMyGroup = (LinearLayout) convertView.findViewById(R.id.layout_my_group);
			// spread the three buttons evenly once the width is known
			layoutMyFriends.getViewTreeObserver().addOnPreDrawListener(
					new ViewTreeObserver.OnPreDrawListener()
					{

						@Override
						public boolean onPreDraw()
						{
							// The listener removes itself, so the paddings are computed only once
							// per inflated row, after layout has given the button its width.
							layoutMyFriends.getViewTreeObserver().removeOnPreDrawListener(this);
							int unit = layoutMyFriends.getWidth();
							// The spare width is split into six parts. For example, screen 1080
							// and unit 300 give mleft 30, so the paddings are 45/15, 30/30 and
							// 15/45, which add up to the 180 spare pixels. Integer division drops
							// remainders, and all three buttons are taken to be as wide as
							// layoutMyFriends.
							int mleft = (screenWith - unit * 3) / 6;
							layoutMyFriends.setPadding(mleft / 2 + mleft, 0, mleft / 2, 0);
							layoutContactList.setPadding(mleft, 0, mleft, 0);
							layoutMyGroup.setPadding(mleft / 2, 0, mleft / 2 + mleft, 0);
							// Returning true lets the pending draw go ahead.
							return true;
						}
					});
			// Binding inside the holder's constructor also connects the OnClick methods below.
			ContactFunViewHolder contactFunViewHolder = new ContactFunViewHolder(mContext,convertView);
			convertView.setTag(contactFunViewHolder);
		}

		return convertView;
	}

	/**
	 * Holder for the button row; ButterKnife fills its four layouts and connects each layout to
	 * its click method, all of which navigate from mContext.
	 */
	static class ContactFunViewHolder {
		@BindView(R.id.layout_my_friends)
		LinearLayout layoutMyFriends;
		@BindView(R.id.layout_contact_list)
		LinearLayout layoutContactList;
		@BindView(R.id.layout_my_group)
		LinearLayout layoutMyGroup;
		@BindView(R.id.layout_my_discuz)
		LinearLayout layoutMyDiscuz;

		private Context mContext;

		ContactFunViewHolder(Context context,View view) {
			ButterKnife.bind(this, view);
			mContext = context;
			// A boolean resource decides whether the phone-contacts entry is shown.
			boolean isShowPhoneBtn = context.getResources().getBoolean(R.bool.is_show_contacts_btn);
			if(isShowPhoneBtn)
			{
				layoutContactList.setVisibility(View.VISIBLE);
			}
			else
			{
				layoutContactList.setVisibility(View.GONE);
			}
		}

		@OnClick(R.id.layout_my_friends)
		public void toFriendsList()
		{
			ActivityUtil.toActivity(mContext, FriendActivity.class);
		}

		@OnClick(R.id.layout_contact_list)
		public void toContactList()
		{
			ActivityUtil.toActivity(mContext, PhoneContactActivity.class);
		}

		@OnClick(R.id.layout_my_group)
		public void toGroupList()
		{
			ActivityUtil.toActivity(mContext, GroupListActivity.class);
		}

		@OnClick(R.id.layout_my_discuz)
		public void toDiscuzList()
		{

		}
	}
}
