// Stand-in for the publisher's game SDK (not rebuilt here): what a Facebook link share carries.
package com.gd.sdk.share;

public class GDShareFacebookContent
{
	private String linkUrl;

	public void setLinkUrl(String url)
	{
		linkUrl = url;
	}

	public String getLinkUrl()
	{
		return linkUrl;
	}
}
