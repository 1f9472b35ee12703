/*
 * Builds a tiled background drawable for chat that repeats the current user's name and the app
 * name diagonally across an area the size of a given view. setWaterMarkTextBg chooses the name and
 * passes the view's current size to drawTextToBitmap. drawTextToBitmap draws the text with a
 * random offset and direction and caches the bitmap in ImageLoader's memory cache, keyed by user
 * id and text. A cached bitmap is reused unchanged, so the random layout and the size from the
 * first call persist for later calls with the same key.
 */
package cn.calnotra.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;

import cn.calnotra.bean.CompanyBean;
import cn.calnotra.data.GlobalVarData;
import cn.calnotra.db.DaoFactory;

import com.dangjian.uc.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Random;

import pro.simba.db.enter.bean.EnterUserTable;
import pro.simba.db.person.bean.UserInfoTable;

public class ChatWaterMarkTextUtil {

    public static BitmapDrawable setWaterMarkTextBg(View layout,Context gContext) {
        CompanyBean companyBean = GlobalVarData.getInstance().getDefaultCompany();
        String nickName = "";
        //获取用户ID
        long simbaId = GlobalVarData.getInstance().getUserid();

        // Name priority: the real name in the default company first, then the nickname from the
        // user table, then the numeric user id itself.
        if (companyBean != null ) {
            EnterUserTable enterUser = DaoFactory.getInstance().getEnterUserDao().searchByUserIdAndEnterId(GlobalVarData.getInstance().getUserid(), companyBean.enterId);
            if(enterUser != null && !TextUtils.isEmpty(enterUser.getRealName()))
            {
                nickName = enterUser.getRealName();
            }
        }

        if(TextUtil.isEmpty(nickName))
        {
            UserInfoTable tab  = DaoFactory.getInstance().getUserInfoDao().searchBySimbaNum((GlobalVarData.getInstance().getUserid()));
            if(tab != null)
            {
                nickName = tab.getNickName();
            }
        }

        if(TextUtil.isEmpty(nickName))
        {
            nickName = GlobalVarData.getInstance().getUserid()+"";
        }

        // The view must already be laid out. At zero width or height, createBitmap throws, and
        // drawTextToBitmap returns null.
        return drawTextToBitmap(layout.getHeight(), layout.getWidth(),gContext,nickName,simbaId);
    }

    public static BitmapDrawable  drawTextToBitmap(int height,int Width,Context mContext,String text,long userId) {
        BitmapDrawable drawable;
        // The text is cut to 8 characters, and characters 4 to 7 of the decimal user id are
        // appended. For example, text ABCDEFGHIJ with id 100012345678 gives ABCDEFGH1234, and the
        // key is 100012345678ABCDEFGH1234.
        if(text.length()>8)
        {
            text = text.substring(0,8);
        }
        String str = userId+"";
        text+= str.substring(4,8);
        String key = userId+text;
        if(ImageLoader.getInstance().getMemoryCache().get("水印："+key)!=null){
            drawable = new BitmapDrawable(ImageLoader.getInstance().getMemoryCache().get("水印："+key));
            drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            drawable.setDither(true);
        }else {
            String app_name = mContext.getResources().getString(R.string.app_name);
            Bitmap newBitmap;
            int duan = 5;//段数
            // xiexian is one fifth of the width and, together with chongGap, sets the vertical
            // spacing between rows.
            int xiexian = Width / duan;
            int saoLong = 30;
            try {
                // 创建画笔
                Paint paint = new Paint();
                // 水印颜色
                paint.setColor(mContext.getResources().getColor(R.color.text_water_mark_color));
                paint.setAlpha(200);
                paint.setAntiAlias(true);// 去除锯齿
                paint.setTextAlign(Paint.Align.LEFT);

                int wmlength;
                // The text size is fixed at 39 px. wmlength is the pixel width of whichever string
                // has more characters. Multiplying by 0.5 and 0.866, the sine and cosine of 30
                // degrees, gives heng and chongGap as the horizontal and vertical extents of a
                // 30-degree line of that length.
                paint.setTextSize(39f);
                if(text.length()>app_name.length()){
                    wmlength = (int) paint.measureText(text);
                }else{
                    wmlength = (int) paint.measureText(app_name);
                }

                int chongGap = (int) (wmlength * 0.5);
                int heng = (int) (wmlength * 0.866);

                // 随机起始偏移，方向随机
                Random random=new Random();
                int flag=random.nextInt(2);
                boolean isleft = false;
                if(flag==0){
                    isleft =true;
                }

                // The offsets fall in 1..heng and 1..chongGap and are negated for the right-hand
                // direction. A zero bound, for example from empty text, throws, and the catch
                // returns null.
                int pianyiH = random.nextInt(heng)+1;
                int pianyiC = random.nextInt(chongGap)+1;
                if(!isleft){
                    pianyiH = -pianyiH;
                    pianyiC = -pianyiC;
                }
                // 创建新图片
                newBitmap = Bitmap.createBitmap(Width, height,
                        Bitmap.Config.RGB_565);
                // 初始化画布
                Canvas canvas = new Canvas(newBitmap);
                canvas.drawColor(mContext.getResources().getColor(R.color.activity_background));

                boolean isTrue  = random.nextBoolean();

                // 逐行斜向绘制，名称与应用名交替
                for (int i = pianyiC; i < height; i = (i + xiexian + chongGap)) {
                    if (isTrue) {
                        isTrue = false;//取反
                    } else {
                        isTrue = true;
                    }
                    // Within a row, segments are drawn until x passes twice the width, stepping by
                    // one seventh of the width plus heng and alternating between the name and the
                    // app name. The toggle at the start of each row shifts this alternation
                    // between rows.
                    while (pianyiH < Width * 2) {
                        Path path = new Path();
                        path.moveTo(pianyiH, i + chongGap);
                        path.lineTo((pianyiH + heng +saoLong ), i + saoLong);
                        if (isTrue) {
                            canvas.drawTextOnPath(text, path, 0, 0,
                                    paint);

                        } else {
                            canvas.drawTextOnPath(app_name, path, 0, 0,
                                    paint);
                        }

                        pianyiH += Width / 7 + heng;
                        if (isTrue) {
                            isTrue = false;
                        } else {
                            isTrue = true;
                        }
                    }
                    // Mirrors x for the next row. Because pianyiH is now past twice the width, the
                    // next row starts at a negative x and is partly clipped.
                    pianyiH = Width - pianyiH;

                }

                //保存画布
                canvas.save();
                //恢复画布
                canvas.restore();
                // Cached before it is wrapped, so later calls with the same key skip drawing.
                ImageLoader.getInstance().getMemoryCache().put("水印："+key, newBitmap);
                drawable = new BitmapDrawable(newBitmap);
                drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                drawable.setDither(true);
            } catch (Exception e) {
                // Any exception while drawing results in a null drawable.
                drawable = null;
            }
        }

        return drawable;
    }
}
