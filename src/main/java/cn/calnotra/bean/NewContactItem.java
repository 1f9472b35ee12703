/*
 * Row model for the contact list; the constructor sets only the type, and the other public fields
 * are filled afterwards as that type requires.
 */
package cn.calnotra.bean;

/**
 * One row of the contact tab. type: 33 search header, -1 function buttons, 9 title, 2 enterprise,
 * 8 chat contact, 13 create organisation.
 */
public class NewContactItem
{
	public int type;
	public String title;
	public String subtitle;
	public int iconResid;
	public long enterid;
	public ChatContactBean mChatContact;

	public NewContactItem(int type)
	{
		this.type = type;
	}
}
