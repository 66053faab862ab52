/*
 * Declares the Retrofit endpoints of the app's backend, one abstract method per HTTP call, all
 * returning an RxJava Flowable of BaseResponse<T>. The type argument tells Retrofit's converter
 * what to parse: a String, a Boolean, a list, or one of the mybean classes. GET methods send their
 * map as query parameters through @QueryMap. POST methods send the map as the request body through
 * @Body. uploadImg is the one multipart call; it sends one part per map entry. Every path is
 * relative and has no leading slash, so Retrofit resolves it under the path of the base URL it is
 * built with.
 */
package com.calmevan.ngdj;

import com.lixin.commonlibrary.base.BaseResponse;
import com.calmevan.ngdj.mybean.caiyiListBean;
import com.calmevan.ngdj.mybean.caiyi_pl_Bean;
import com.calmevan.ngdj.mybean.changbi_index_Bean;
import com.calmevan.ngdj.mybean.changbimingxi_list_bean;
import com.calmevan.ngdj.mybean.checkphone;
import com.calmevan.ngdj.mybean.daimianshiBean;
import com.calmevan.ngdj.mybean.daimianshi_list_Bean;
import com.calmevan.ngdj.mybean.fabuzhiweiReBean;
import com.calmevan.ngdj.mybean.fapiao_ListBean;
import com.calmevan.ngdj.mybean.huiyuanjiageBean;
import com.calmevan.ngdj.mybean.huiyuanquanyiBean;
import com.calmevan.ngdj.mybean.huiyuanshichangBean;
import com.calmevan.ngdj.mybean.jianli_list_Bean;
import com.calmevan.ngdj.mybean.jingyanxuanzeBean;
import com.calmevan.ngdj.mybean.liwuListBean;
import com.calmevan.ngdj.mybean.loginUser;
import com.calmevan.ngdj.mybean.myfapiaoxinxi_Bean;
import com.calmevan.ngdj.mybean.myinfoBean;
import com.calmevan.ngdj.mybean.myzhiweiListBean;
import com.calmevan.ngdj.mybean.qiyexinxiBean;
import com.calmevan.ngdj.mybean.qunfajiageBean;
import com.calmevan.ngdj.mybean.renyuanXiangxiBean;
import com.calmevan.ngdj.mybean.renyuan_list_bean;
import com.calmevan.ngdj.mybean.shoucang_list_bean;
import com.calmevan.ngdj.mybean.tuijianzhidingBean;
import com.calmevan.ngdj.mybean.userinfo;
import com.calmevan.ngdj.mybean.wodejianliBean;
import com.calmevan.ngdj.mybean.wodeshipin_list_Bean;
import com.calmevan.ngdj.mybean.xiaoxi_list_Bean;
import com.calmevan.ngdj.mybean.xuanzeBeanList;
import com.calmevan.ngdj.mybean.yixiang_bean;
import com.calmevan.ngdj.mybean.zanshishijianBean;
import com.calmevan.ngdj.mybean.zhiding_price_bean;
import com.calmevan.ngdj.mybean.zhiding_weishu_bean;
import com.calmevan.ngdj.mybean.zhifuBean;
import com.calmevan.ngdj.mybean.zhiweiTypeBean;
import com.calmevan.ngdj.mybean.zhiwei_Bean;
import com.calmevan.ngdj.mybean.zhiwei_chaxun_bean;
import com.calmevan.ngdj.mybean.zhiwei_list_Bean;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface ApiUrl {

    //上传图片
    @Multipart
    @POST("authc/api/video/upload")
    Flowable<BaseResponse<String>> uploadImg(@PartMap Map<String, RequestBody> requestBodyMap);

    /**获取启动页*/
    @GET("pub/api/user/find_run")
    Flowable<BaseResponse<ArrayList<String>>> getqidongye();

    /**获取启动页*/
    @GET("pub/api/user/find_run_as")
    Flowable<BaseResponse<ArrayList<String>>> getqidongye2();

    /**获取验证码*/
    @GET("pub/api/user/sms_code")
    Flowable<BaseResponse<String>> getyzm(@QueryMap Map<String, String> map);

    /**验证码登录*/
    @POST("pub/api/user/login")
    Flowable<BaseResponse<loginUser>> Login(@Body Map<String, String> map);

    /**验证码注册*/
    @POST("pub/api/user/register")
    Flowable<BaseResponse<String>> zhuce(@Body Map<String, String> map);


    /**实名认证*/
    @POST("authc/api/perfect/authentication")
    Flowable<BaseResponse<loginUser>> renzheng(@Body Map<String, String> map);

    /**找回密码*/
    @POST("pub/api/user/reset_password")
    Flowable<BaseResponse<String>> zhaohuimima(@Body Map<String, String> map);

    /**绑定手机*/
    @POST("pub/api/user/binding_mobile")
    Flowable<BaseResponse<String>> bdphone(@Body Map<String, String> map);

    /**校验绑定手机*/
    @POST("pub/api/user/save")
    Flowable<BaseResponse<checkphone>> checkbdphone(@Body Map<String, String> map);

    /**切换身份*/
    @GET("authc/api/business/switch_user")
    Flowable<BaseResponse<String>> qiehuanshenfen(@QueryMap Map<String, String> map);


    //会员权益
    @GET("authc/api/dict/membership_rights")
    Flowable<BaseResponse<ArrayList<huiyuanquanyiBean>>> huiyuanquanyi();
    //维系人数
    @GET("authc/api/dict/people")
    Flowable<BaseResponse<ArrayList<xuanzeBeanList>>> renshulist();
    //推荐指定
    @GET("authc/api/dict/top_description")
    Flowable<BaseResponse<ArrayList<tuijianzhidingBean>>> zhidingcon();
    //融资分析
    @GET("authc/api/dict/financing")
    Flowable<BaseResponse<ArrayList<xuanzeBeanList>>> rongzilist();
    //行业分类
    @GET("authc/api/dict/industry")
    Flowable<BaseResponse<ArrayList<xuanzeBeanList>>> hangyelist();

    /**经验选择*/
    @GET("authc/api/position/experience")
    Flowable<BaseResponse<List<jingyanxuanzeBean>>> jingyanxuanze();

    /**职位类型*/
    @GET("authc/api/position/get_position_type")
    Flowable<BaseResponse<ArrayList<zhiweiTypeBean>>> getzhiweiType();


    /**生成邀请码*/
    @GET("authc/api/business/generate_code")
    Flowable<BaseResponse<String>> getyqm();

    /**获取用户信息*/
    @GET("authc/api/video/find_user_message")
    Flowable<BaseResponse<userinfo>> getinfo(@QueryMap Map<String, String> map);

    /**意见反馈*/
    @POST("authc/api/business/feed_back")
    Flowable<BaseResponse<String>> fankui(@Body Map<String, String> map);

    /**添加求职意向*/
    @POST("authc/c/position/insert_job")
    Flowable<BaseResponse<String>> add_qzyx(@Body Map<String, String> map);

    /**修改简历*/
    @POST("authc/c/position/insert_curriculum")
    Flowable<BaseResponse<String>> jianlixiugai(@Body Map<String, String> map);

    /**发布视频*/
    @POST("authc/api/video/save_video")
    Flowable<BaseResponse<String>> add_shipin(@Body Map<String, String> map);

    /**视频 赠送礼物*/
    @POST("authc/api/recharge/encourage")
    Flowable<BaseResponse<String>> zs_liwu(@Body Map<String, String> map);

    /**礼物列表*/
    @GET("authc/api/video/gift_list")
    Flowable<BaseResponse<liwuListBean>> liwu_list(@QueryMap Map<String, String> map);

    /**增加收藏*/
    @POST("authc/api/business/click_collect")
    Flowable<BaseResponse<String>> shoucang(@Body Map<String, String> map);

    /**取消收藏*/
    @GET("authc/api/business/cancel_collection")
    Flowable<BaseResponse<String>> quxiaoshoucang(@QueryMap Map<String, String> map);

    /**视频 点赞*/
    @GET("authc/api/video/give")
    Flowable<BaseResponse<String>> shipin_dianzan(@QueryMap Map<String, String> map);

    /**视频 评论*/
    @POST("authc/api/video/comment")
    Flowable<BaseResponse<String>> shipin_pinglun(@Body Map<String, String> map);

    /**视频 评论列表*/
    @GET("authc/api/video/select_comment")
    Flowable<BaseResponse<List<caiyi_pl_Bean>>> shipinpl_list(@QueryMap Map<String, String> map);


    /**视频 列表*/
    @GET("authc/api/video/list")
    Flowable<BaseResponse<caiyiListBean>> shipin_list(@QueryMap Map<String, String> map);

    /**我的 才艺 列表*/
    @GET("authc/api/video/find_video_list_of_me")
    Flowable<BaseResponse<wodeshipin_list_Bean>> wodecaiyi(@QueryMap Map<String, String> map);

    /**收到的简历列表*/
    @GET("authc/api/business/resume_list")
    Flowable<BaseResponse<jianli_list_Bean>> shoudaodejianli(@QueryMap Map<String, String> map);

    /**切换职位*/
    @GET("authc/c/position/list")
    Flowable<BaseResponse<zhiwei_list_Bean>> zhiweilist(@QueryMap Map<String, String> map);

    /**招聘 设置显示时间 价格*/
    @GET("authc/api/position/display_time_price")
    Flowable<BaseResponse<List<zanshishijianBean>>> zhanshishijian();

    /**职位详情*/
    @GET("authc/api/position/get_position")
    Flowable<BaseResponse<zhiwei_Bean>> getzhiweixiangxi(@QueryMap Map<String, String> map);

    /**在招职位*/
    @GET("authc/c/position/select_position_list_by")
    Flowable<BaseResponse<List<zhiwei_Bean>>> zaizhaozhiwei(@QueryMap Map<String, String> map);
    /**根据id查询职位*/
    @GET("authc/c/position/select_id")
    Flowable<BaseResponse<zhiwei_Bean>> zhiweixiangxi(@QueryMap Map<String, String> map);


    /**发布职位*/
    @POST("authc/api/position/release")
    Flowable<BaseResponse<fabuzhiweiReBean>> fabuzhiwei(@Body Map<String, String> map);

    /**我的职位列表*/
    @GET("authc/api/position/position_list")
    Flowable<BaseResponse<myzhiweiListBean>> myzhiweilist(@QueryMap Map<String, String> map);

    /**关闭职位*/
    @GET("authc/api/position/close")
    Flowable<BaseResponse<String>> gbzhiwei(@QueryMap Map<String, String> map);

    /**删除职位*/
    @GET("authc/api/position/delete")
    Flowable<BaseResponse<String>> sczhiwei(@QueryMap Map<String, String> map);

    /**修改职位显示状态*/
    @GET("authc/api/position/update_position")
    Flowable<BaseResponse<String>> xgzhiwei(@QueryMap Map<String, String> map);

    /**修改职位*/
    @POST("authc/api/position/updatePosition")
    Flowable<BaseResponse<String>> xiugaizhiwei(@Body Map<String, String> map);

    /**查询职位根据类型*/
    @GET("authc/api/position/findlist")
    Flowable<BaseResponse<List<zhiwei_chaxun_bean>>> zhiweiall(@QueryMap Map<String, String> map);

    /**查询职位根据关键字*/
    @GET("authc/api/position/find")
    Flowable<BaseResponse<List<zhiwei_chaxun_bean>>> zhiweichaxun(@QueryMap Map<String, String> map);

    /**简历投递*/
    @POST("authc/c/position/delivery")
    Flowable<BaseResponse<String>> toujianli(@Body Map<String, String> map);

    /**面试邀请*/
    @POST("authc/c/position/send_invitation")
    Flowable<BaseResponse<String>> mianshiyaoqing(@Body Map<String, String> map);

    /**接收邀请*/
    @GET("authc/c/position/invitation")
    Flowable<BaseResponse<String>> jiehsouyaoqing(@QueryMap Map<String, String> map);

    /**查询职位 意向*/
    @GET("authc/c/position/select_job_intention")
    Flowable<BaseResponse<ArrayList<yixiang_bean>>> getyixiang();

    /**删除职位 意向*/
    @GET("authc/c/position/delete_job")
    Flowable<BaseResponse<String>> dellyixiang(@QueryMap Map<String, String> map);

    /**查询是否已经投递或已被邀请*/
    @GET("authc/c/position/check_the_page")
    Flowable<BaseResponse<String>> getjs(@QueryMap Map<String, String> map);

    /**文本会话验证*/
    @GET("authc/api/message/can_we_chat")
    Flowable<BaseResponse<Boolean>> checkGt(@QueryMap Map<String, String> map);

    /**消息列表*/
    @GET("authc/api/message/find_message")
    Flowable<BaseResponse<xiaoxi_list_Bean>> xiaoxilist(@QueryMap Map<String, String> map);

    /**视频通话 语音通话*/
    @GET("authc/api/business/interview_list")
    Flowable<BaseResponse<daimianshi_list_Bean>> qiyedaimianshi(@QueryMap Map<String, String> map);

    /**招聘企业 视频通话 语音通话*/
    @GET("authc/c/position/select_interview")
    Flowable<BaseResponse<ArrayList<daimianshiBean>>> qiuzhidaimianshi();

    /**删除招聘企业 视频通话 语音通话*/
    @GET("authc/api/business/delete_resume")
    Flowable<BaseResponse<String>> dell_mianshi(@QueryMap Map<String, String> map);

    /**个人简历*/
    @GET("authc/c/position/find_detail")
    Flowable<BaseResponse<wodejianliBean>> jianlixiangxi();

    /**获取企业信息*/
    @GET("authc/api/perfect/find_enterprise")
    Flowable<BaseResponse<qiyexinxiBean>> getqiyexinxi(@QueryMap Map<String, String> map);


    /**消费记录*/
    @GET("authc/api/invoice/find_list")
    Flowable<BaseResponse<fapiao_ListBean>> xiaofeijilu(@QueryMap Map<String, String> map);

    /**常币充值 获取信息*/
    @GET("authc/api/recharge/get_currency")
    Flowable<BaseResponse<changbi_index_Bean>> changbiindex();

    /**常币充值 生成订单*/
    @POST("authc/api/recharge/field_currency")
    Flowable<BaseResponse<zhifuBean>> zhifu(@Body Map<String, String> map);

    /**支付订单*/
    @POST("authc/api/recharge/update_currency")
    Flowable<BaseResponse<String>> yuezhifu(@Body Map<String, String> map);

    /**常币明细*/
    @GET("authc/api/recharge/currency_details")
    Flowable<BaseResponse<changbimingxi_list_bean>> changbimingxi(@QueryMap Map<String, String> map);

    /**查询发票信息*/
    @GET("authc/api/invoice/find_draw_list")
    Flowable<BaseResponse<ArrayList<myfapiaoxinxi_Bean>>> chaxunfapiaoxinxi();

    /**增加发票信息*/
    @POST("authc/api/invoice/save_dram_msg")
    Flowable<BaseResponse<String>> wodefapiaoxinxi(@Body Map<String, String> map);


    /**开发票*/
    @POST("authc/api/invoice/draw_a_bill")
    Flowable<BaseResponse<String>> fapiaoadd(@Body Map<String, String> map);

    /**提现*/
    @POST("authc/api/recharge/withdrawal")
    Flowable<BaseResponse<String>> tixian(@Body Map<String, String> map);

    /**获取我的信息*/
    @GET("authc/api/business/find")
    Flowable<BaseResponse<myinfoBean>> myinfo();

    /**编辑我的信息*/
    @POST("authc/api/business/update_user")
    Flowable<BaseResponse<String>> xiugaixinxi(@Body Map<String, String> map);

    /**编辑企业信息*/
    @POST("authc/api/perfect/enterprise")
    Flowable<BaseResponse<String>> qiyexinxi(@Body Map<String, String> map);

    /**人员列表*/
    @GET("authc/api/position/worker_list")
    Flowable<BaseResponse<renyuan_list_bean>> renyuan_list(@QueryMap Map<String, String> map);

    /**人员详情*/
    @GET("authc/api/position/select_user_detail")
    Flowable<BaseResponse<renyuanXiangxiBean>> renyuanxiangxi(@QueryMap Map<String, String> map);

    /**群发价格*/
    @GET("authc/api/message/find_message_price")
    Flowable<BaseResponse<ArrayList<qunfajiageBean>>> qunfajiage();

    /**群发信息*/
    @POST("authc/api/message/save_message_record")
    Flowable<BaseResponse<String>> qunfaxinxi(@Body Map<String, String> map);

    /**获取指定价格*/
    @GET("authc/api/position/find_top_time_price")
    Flowable<BaseResponse<zhiding_price_bean>> zhidingjiage(@QueryMap Map<String, String> map);

    /**获取指定排位*/
    @GET("authc/api/position/find_top_position")
    Flowable<BaseResponse<ArrayList<zhiding_weishu_bean>>> zhidingpaiwei(@QueryMap Map<String, String> map);

    /**置顶职位*/
    @POST("authc/api/position/top")
    Flowable<BaseResponse<String>> zhidingzhiwei(@Body Map<String, String> map);

    /**我的收藏*/
    @GET("authc/api/business/collections_list")
    Flowable<BaseResponse<shoucang_list_bean>> wodeshoucang(@QueryMap Map<String, String> map);

    /**查询会员价格*/
    @GET("authc/api/member/calculation")
    Flowable<BaseResponse<huiyuanjiageBean>> huiyuanjiage(@QueryMap Map<String, String> map);

    /**查询会员时间*/
    @GET("authc/api/member/find_times")
    Flowable<BaseResponse<ArrayList<huiyuanshichangBean>>> huiyuanshijian();

    /**开通会员*/
    @POST("authc/api/member/open")
    Flowable<BaseResponse<String>> huiyuankaitong(@Body Map<String, String> map);

    /**支付前check*/
    @GET("authc/api/recharge/check_pay")
    Flowable<BaseResponse<Boolean>> getzhifutype(@QueryMap Map<String, String> map);

}
