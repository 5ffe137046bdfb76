/*
 * Maps each integer API key to a server endpoint URL and to the Gson type used to parse that
 * endpoint's reply. Two static blocks fill two SparseArrays using the same int constants. A caller
 * passes one key to getUrl for the request address and to getApiType for the response type, so
 * both tables must register a key for a request to be both sent and parsed. The base URL is read
 * once, when the class loads. Setting the system property after the class has first been touched
 * therefore has no effect.
 */
package com.renvalix.RRXC.student.http;

import android.util.SparseArray;

import com.google.gson.reflect.TypeToken;
import com.renvalix.RRXC.student.bean.AllOrderBean;
import com.renvalix.RRXC.student.bean.BookCoachBean;
import com.renvalix.RRXC.student.bean.BookCommitBean;
import com.renvalix.RRXC.student.bean.BookConfirmBean;
import com.renvalix.RRXC.student.bean.BookPayBean;
import com.renvalix.RRXC.student.bean.BookTrainListBean;
import com.renvalix.RRXC.student.bean.CancelReasonBean;
import com.renvalix.RRXC.student.bean.CoachDetailBean;
import com.renvalix.RRXC.student.bean.CoachListBean;
import com.renvalix.RRXC.student.bean.CoachLoginBean;
import com.renvalix.RRXC.student.bean.EnrollIndexBean;
import com.renvalix.RRXC.student.bean.EnrollInfoBean;
import com.renvalix.RRXC.student.bean.EnrollSubjectBean;
import com.renvalix.RRXC.student.bean.IndexBean;
import com.renvalix.RRXC.student.bean.MyCoachBean;
import com.renvalix.RRXC.student.bean.NewsBean;
import com.renvalix.RRXC.student.bean.OrderDetailBean;
import com.renvalix.RRXC.student.bean.ReturnBean;
import com.renvalix.RRXC.student.bean.SignUpDetailBean;
import com.renvalix.RRXC.student.bean.SimulateTestBean;
import com.renvalix.RRXC.student.bean.SpaceListBean;
import com.renvalix.RRXC.student.bean.StudentInfoBean;
import com.renvalix.RRXC.student.bean.StudentLoginBean;
import com.renvalix.RRXC.student.bean.TestPayDetailBean;
import com.renvalix.RRXC.student.bean.TestPractiseBean;
import com.renvalix.RRXC.student.bean.TrainIndexBean;
import com.renvalix.RRXC.student.bean.WeiXinPayBean;

import java.lang.reflect.Type;

/**
 * Holds only static state and static lookups, so every caller in the process shares the same two
 * tables.
 */
public class ApiInt {
	/**
	 * 主服务链接 (the system property rrxc.api.url points it elsewhere)
	 */
	public static final String MAIN_API_URL = System.getProperty("rrxc.api.url", "http://t-student.api.drivingapp.example");
	/**
	 * 学员协议充值协议h5
	 * */
	public static final String StudetnTestPay = "http://app.drivingapp.example/stu-pay.html";
		/**
	 * 接口链接
	 * */
	private static SparseArray<String> mUrlMap = new SparseArray<String>();
	/**
	 * 学员协议
	 * */
	public static final String StudentAgreement = "http://app.drivingapp.example/stu-copperation.html";
	/**
	 * 教练服务承诺
	 * */
	public static final String StudentServicePromise = "http://app.drivingapp.example/stu-service.html";
	/**
	 * 学车流程
	 * */
	public static final String StudentTrainFlow = "http://app.drivingapp.example/stu-technologica.html";
	/**
	 * 培训协议
	 * */
	public static final String StudentTrainAgreement = "http://app.drivingapp.example/stu-train.html";
	/**
	 * 关于我们
	 * */
	public static final String StudentAbout = "http://app.drivingapp.example/about.html";
	/**
	 * 联系我们
	 * */
	public static final String StudentContactUs = "http://app.drivingapp.example/contact.html";
	/**
	 * 讲师模块
	 * **/
	public static final int CoachLogin = 10001;//讲师登录
	/**
	 * 学员模块
	 * **/
	public static final int StudentLogin = 10002;//学员登录
	/**
	 * Keys run from 10001 to 10036 with no gaps. Each must stay distinct from the others, because
	 * both SparseArrays hold one value per int, and a reused number would silently replace another
	 * endpoint's entry.
	 */
	public static final int SendMsm = 10003;//发送验证码
	public static final int StudentLogout = 10004;//退出学员登录
	public static final int Index = 10005;//首页信息接口
	public static final int StudentInfo = 10006;//学员信息
	public static final int EnrollDetail = 10007;//报名详情接口
	public static final int EnterEnroll = 10008;//提交报名接口
	public static final int EnrollInfo = 10009;//获取报名信息
	public static final int CoachSchedule = 10010;//预约私教接口
	public static final int BookCommit = 10011;//预约教练-提交预约
	public static final int BookConfirm = 10012;//预约私教-预约确认
	public static final int BookPay = 10013;//支付方式
	public static final int CoachDetail = 10014;//教练信息
	public static final int News = 10015;//我的消息
	/**
	 * Go by the table entries below, not the name. This key maps to the /entry/info path and
	 * parses into EnrollSubjectBean.
	 */
	public static final int TestPay = 10016;//真题培训接口
	public static final int TestCommit = 10017;//报名提交接口
	public static final int SpaceList = 10018;//期号列表
	public static final int CoachList = 10019;//教练列表
	public static final int EnrollIndex = 10020;//报名首页接口
	public static final int BookPayCallback = 10021;//支付方式回调
	public static final int BookTrainList = 10022;//我的私教列表
	public static final int CancelReason = 10023;//取消计时培训原因列表
	public static final int CancelOrder = 10024;//取消订单接口
	public static final int OrderDetail = 10025;//订单详情
	public static final int AllOrder = 10026;//我的订单列表
	public static final int DeleteOrder = 10027;//删除订单信息
	public static final int MyCoach = 10028;//我的私教列表
	public static final int DefaultCoach = 10029;//设为我的私教
	public static final int DeleteCoach = 10030;//删除私教
	public static final int FeedBack = 10031;//意见反馈接口
	public static final int TrainIndex = 10032;//私教培训首页信息
	public static final int TestPayDetail = 10033;//获取培训订单详情信息
	public static final int WeiXinPay = 10034;//微信支付接口
	public static final int SimulateTest= 10035;//模拟考试首页接口
	public static final int TestPractise=10036;//模拟测试 

	/**
	 * 注册url连接
	 * **/
	static{
		// Every path ends with "?", so the caller can append an encoded query string straight
		// after it. For example, with the default base, SendMsm resolves to the base URL plus
		// "/login/sendSms?", and parameters follow directly.
		mUrlMap.put(CoachLogin, MAIN_API_URL+"/coach/login?");
		mUrlMap.put(StudentLogin, MAIN_API_URL+"/login/checkSms?");
		mUrlMap.put(SendMsm, MAIN_API_URL+"/login/sendSms?");
		mUrlMap.put(StudentLogout, MAIN_API_URL+"/login/logout?");
		mUrlMap.put(Index, MAIN_API_URL+"/index/index?");
		mUrlMap.put(StudentInfo, MAIN_API_URL+"/member/Info?");
		mUrlMap.put(SpaceList, MAIN_API_URL+"/space/getList?");
		mUrlMap.put(EnrollDetail, MAIN_API_URL+"/enroll/detail?");
		mUrlMap.put(EnterEnroll, MAIN_API_URL+"/enroll/commit?");
		mUrlMap.put(EnrollInfo, MAIN_API_URL+"/enroll/info?");
		mUrlMap.put(CoachSchedule, MAIN_API_URL+"/practice/schedule?");
		mUrlMap.put(BookCommit, MAIN_API_URL+"/practice/commit?");
		mUrlMap.put(BookConfirm, MAIN_API_URL+"/practice/order?");
		mUrlMap.put(BookPay, MAIN_API_URL+"/pay/way?");
		mUrlMap.put(CoachDetail, MAIN_API_URL+"/coach/detail?");
		mUrlMap.put(TestPay, MAIN_API_URL+"/entry/info?");
		mUrlMap.put(TestCommit, MAIN_API_URL+"/entry/commit?");
		mUrlMap.put(CoachList, MAIN_API_URL+"/coach/getList?");
		mUrlMap.put(EnrollIndex, MAIN_API_URL+"/enroll/index?");
		mUrlMap.put(BookPayCallback, MAIN_API_URL+"/pay/paidAction?");
		mUrlMap.put(BookTrainList, MAIN_API_URL+"/practice/getList?");
		mUrlMap.put(CancelReason, MAIN_API_URL+"/order/cancelReason?");
		mUrlMap.put(CancelOrder, MAIN_API_URL+"/practice/cancel?");
		// OrderDetail and TestPayDetail (further down) share the path /order/detail. They still
		// parse into different beans, because the key, not the URL, selects the type in mClassMap.
		mUrlMap.put(OrderDetail, MAIN_API_URL+"/order/detail?");
		mUrlMap.put(AllOrder, MAIN_API_URL+"/order/getList?");
		mUrlMap.put(DeleteOrder, MAIN_API_URL+"/order/delete?");
		mUrlMap.put(MyCoach, MAIN_API_URL+"/coach/practiced?");
		mUrlMap.put(DefaultCoach, MAIN_API_URL+"/coach/setDefault?");
		mUrlMap.put(DeleteCoach, MAIN_API_URL+"/coach/delete?");
		mUrlMap.put(News, MAIN_API_URL+"/notice/getList?");
		// A second put for a key that is already present replaces the stored value. Here the value
		// is identical, so StudentInfo keeps the same URL.
		mUrlMap.put(StudentInfo, MAIN_API_URL+"/member/Info?");
		mUrlMap.put(FeedBack, MAIN_API_URL+"/member/addFeedback?");
		mUrlMap.put(TrainIndex, MAIN_API_URL+"/index/train?");
		mUrlMap.put(TestPayDetail, MAIN_API_URL+"/order/detail?");
		mUrlMap.put(WeiXinPay, MAIN_API_URL+"/pay/unifiedorder?");
		mUrlMap.put(SimulateTest, MAIN_API_URL+"/Question/examList?");
		mUrlMap.put(TestPractise, MAIN_API_URL+"/Question/questionList?");
	}
	/**
	 * 获取url连接
	 * **/
	public static String getUrl(int key){
		// SparseArray.get returns null for a key that was never registered. Callers receive null
		// rather than an exception for an unknown key.
		return mUrlMap.get(key);
	}
	/**
	 * Parse的类型
	 * **/
	private static SparseArray<Type> mClassMap = new SparseArray<Type>();
	static{
		// The anonymous TypeToken subclass keeps the full generic type ReturnBean<CoachLoginBean>
		// at runtime. That lets Gson build the inner bean instead of losing the type argument to
		// erasure.
		mClassMap.put(CoachLogin, new TypeToken<ReturnBean<CoachLoginBean>>(){}.getType());
		mClassMap.put(StudentLogin, new TypeToken<ReturnBean<StudentLoginBean>>(){}.getType());
		// Raw ReturnBean with no type argument. It is used for calls whose reply carries no bean
		// to read, so the payload is not bound to a bean class.
		mClassMap.put(SendMsm, new TypeToken<ReturnBean>(){}.getType());
		mClassMap.put(StudentLogout, new TypeToken<ReturnBean<String>>(){}.getType());
		mClassMap.put(Index, new TypeToken<ReturnBean<IndexBean>>(){}.getType());
		mClassMap.put(StudentInfo, new TypeToken<ReturnBean<StudentInfoBean>>(){}.getType());
		mClassMap.put(SpaceList, new TypeToken<ReturnBean<SpaceListBean>>(){}.getType());
		mClassMap.put(EnrollDetail, new TypeToken<ReturnBean<SignUpDetailBean>>(){}.getType());
		mClassMap.put(EnterEnroll, new TypeToken<ReturnBean>(){}.getType());
		mClassMap.put(EnrollInfo, new TypeToken<ReturnBean<EnrollInfoBean>>(){}.getType());
		mClassMap.put(CoachSchedule, new TypeToken<ReturnBean<BookCoachBean>>(){}.getType());
		mClassMap.put(BookCommit, new TypeToken<ReturnBean<BookCommitBean>>(){}.getType());
		mClassMap.put(BookConfirm, new TypeToken<ReturnBean<BookConfirmBean>>(){}.getType());
		mClassMap.put(BookPay, new TypeToken<ReturnBean<BookPayBean>>(){}.getType());
		mClassMap.put(CoachDetail, new TypeToken<ReturnBean<CoachDetailBean>>(){}.getType());
		mClassMap.put(TestPay, new TypeToken<ReturnBean<EnrollSubjectBean>>(){}.getType());
		// TestCommit reuses BookCommitBean, so both submit calls expect the same reply structure.
		mClassMap.put(TestCommit, new TypeToken<ReturnBean<BookCommitBean>>(){}.getType());
		mClassMap.put(CoachList, new TypeToken<ReturnBean<CoachListBean>>(){}.getType());
		mClassMap.put(EnrollIndex, new TypeToken<ReturnBean<EnrollIndexBean>>(){}.getType());
		mClassMap.put(BookPayCallback, new TypeToken<ReturnBean>(){}.getType());
		mClassMap.put(BookTrainList, new TypeToken<ReturnBean<BookTrainListBean>>(){}.getType());
		mClassMap.put(CancelReason, new TypeToken<ReturnBean<CancelReasonBean>>(){}.getType());
		mClassMap.put(CancelOrder, new TypeToken<ReturnBean>(){}.getType());
		mClassMap.put(OrderDetail, new TypeToken<ReturnBean<OrderDetailBean>>(){}.getType());
		mClassMap.put(AllOrder, new TypeToken<ReturnBean<AllOrderBean>>(){}.getType());
		mClassMap.put(DeleteOrder, new TypeToken<ReturnBean>(){}.getType());
		mClassMap.put(MyCoach, new TypeToken<ReturnBean<MyCoachBean>>(){}.getType());
		mClassMap.put(DefaultCoach, new TypeToken<ReturnBean>(){}.getType());
		mClassMap.put(DeleteCoach, new TypeToken<ReturnBean>(){}.getType());
		mClassMap.put(News, new TypeToken<ReturnBean<NewsBean>>(){}.getType());
		// Same replacement rule as in the URL table: this second registration of StudentInfo
		// overwrites the first with an equal type.
		mClassMap.put(StudentInfo, new TypeToken<ReturnBean<StudentInfoBean>>(){}.getType());
		mClassMap.put(FeedBack, new TypeToken<ReturnBean>(){}.getType());
		mClassMap.put(TrainIndex, new TypeToken<ReturnBean<TrainIndexBean>>(){}.getType());
		mClassMap.put(TestPayDetail, new TypeToken<ReturnBean<TestPayDetailBean>>(){}.getType());
		mClassMap.put(WeiXinPay, new TypeToken<ReturnBean<WeiXinPayBean>>(){}.getType());
		mClassMap.put(SimulateTest, new TypeToken<ReturnBean<SimulateTestBean>>(){}.getType());
		mClassMap.put(TestPractise, new TypeToken<ReturnBean<TestPractiseBean>>(){}.getType());
	}
	/**
	 * 获取解析类型
	 * **/
	public static Type getApiType(int key){
		// Returns null for any key not registered in mClassMap. A caller that parses with the
		// result should check that a type was found.
		return mClassMap.get(key);
	}
}
