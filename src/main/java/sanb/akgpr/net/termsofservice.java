/*
 * Shows a fixed terms-of-service document by rendering one HTML string into a single TextView.
 * onCreate inflates the layout and then calls install, which looks up the view and sets the
 * rendered text. That order matters because findViewById only searches the layout already set.
 */
package sanb.akgpr.net;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class termsofservice extends Activity {
	/**
	 * Stays null until install runs, so it must not be read earlier in the lifecycle.
	 */
	public TextView termsofservice ;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_termsofservice);
		// Must come after setContentView, or the lookup in install finds no view.
		install();
	}
	/**
	 * Each call repeats the lookup and parses the whole HTML string again.
	 */
	public void install(){
		 // The id must exist in activity_termsofservice, or the lookup returns null. The view
		 // must be a TextView.
		 termsofservice=findViewById(R.id.textView_termsofservice_activity_termsofservice);
		 // Html.fromHtml turns the h1, h2, p and a tags into styled spans, and the adjacent string
		 // literals join into one string. Text outside a p tag still renders, only without the
		 // paragraph spacing.
		 termsofservice.setText(Html.fromHtml("<h1>Saudi Contact Book Terms of Service</h1>"+
		 "<p>Saudi Contact Book Applications offers users (\"Users\" or \"You\") publically available global phone directory services implemented through Saudi Contact Book application for mobile devices.</p>"+
"<p>These Terms of Service (\"ToS\") will govern Your use of Saudi Contact Book applications, websites or other online services or services available within application including but not limited to APIs (all collectively \"Services\"), irrespective of release version and features. By accessing or using any of the Services, You agree to be bound by these ToS.</p>"+
"<p>Certain features of the Services may be subject to additional guidelines, terms or rules, which will be posted in or on the Services in connection with such features. All such additional terms, guidelines and rules are incorporated by reference into these Terms.</p>"+
"<h2>Consent to Use of Data</h2>"+
"<p>You agree that Saudi Contact Book, in accordance with the  <a href=\"http://contactbook.example/Home/Saudi_Contact_Book_Privacy_Policy\">Saudi Contact Book Privacy Policy!</a> , may collect and use technical data such as Your IP address, device ID, usage data and related information, including but not limited to technical information about Your mobile device, system and application software, and peripherals, that is gathered periodically to facilitate the provision of software updates, product support and other services to You related to the Saudi Contact Book Applications.</p>"+
"<p>You further agree and guarantee that, we may collect, use and share certain information regarding the contacts contained in Your device phone book (\"Contact Information\") or geo-location or any other information with other Users in accordance with the <a href=\"http://contactbook.example/Home/Saudi_Contact_Book_Privacy_Policy\">Saudi Contact Book Privacy Policy!</a> in order to provide the Services. By allowing Contact Information to be collected, You give Saudi Contact Book a right to use that Contact Information as a part of the Service and you guarantee that you have any and all permissions required to share such Contact Information with us. You may opt-out to prevent the sharing of Contact Information at any time through defined procedures.</p>"+
"<h2>Obligations and Restrictions to Use of Services</h2>"+
"<p>You guarantee that any Contact Information and other data, such as Your profile information, You may transfer to Saudi Contact Book as a User of the Services (together \"Content\"), to the best of Your knowledge, is not false or otherwise may corrupt or disrupt the Services and that you have the right to share it with Saudi Contact Book and other Users.</p>"+
"<p>Saudi Contact Book does not provide separate API or other services out of our own application, software or websites therefore You shall not by any commercial means use the Services or otherwise transfer for value the Services or the Content. You agree not to challenge Saudi Contact Book rights in or otherwise attempt to assert any rights in the Services, except those explicitly granted under these Terms. You agree not to use the Services except as expressly permitted under these Terms.</p>"+
"<p>Scraping of any information contained in the Services, including any third party information accessible via the Services, is strictly prohibited.</p>"+
"<p>The Services or the Content may not be used in any way, which is illegal, harmful or may be considered offensive by Saudi Contact Book, other Users or third parties. You therefore agree not to exploit the Services in any unauthorized way whatsoever, including but not limited to, trespass or burdening network capacity. You further agree not to use our Services in any manner to harass, abuse, stalk, threaten, defame or otherwise infringe or violate the rights of any other party, and You acknowledge and agree that Saudi Contact Book is not in any way responsible for any such use by You, nor for any harassing, threatening, defamatory, offensive or illegal messages or transmissions that You may receive as a result of using the Services. Notwithstanding any other remedies available to Saudi Contact Book, You agree that Saudi Contact Book may suspend or terminate Your use of the Services without notice if You use the Services or the Content in any prohibited manner, and that such use will be deemed a breach of these Terms.</p>"+
"<h2>Proprietary Rights</h2>"+
"<p>The Services are protected by copyright laws and international copyright treaties, as well as other intellectual property laws and treaties. Saudi Contact Book and its licensors shall retain ownership in and to the Services and to all related intellectual property rights, including without limitation trademarks, trade names, database rights and patents. You are granted only a limited right to use the Services subject to these Terms.</p>"+
"<h2>Scope of License</h2>"+
"<p>Saudi Contact Book grants You a personal, limited and non-exclusive right to use the Services for Your own personal, non-commercial use. This license does not allow You to use the Saudi Contact Book Apps on any mobile device that You do not own or control. You may only redistribute the Saudi Contact Book Apps unmodified for non-commercial purposes to a party that has agreed to these Terms. You may not copy (except as expressly permitted by these Terms), decompile, reverse engineer, disassemble, attempt to derive the source code of, modify, or create derivative works of the Saudi Contact Book Apps, any updates, or any part thereof (except as and only to the extent any foregoing restriction is prohibited by applicable law or to the extent as may be permitted by the licensing terms governing use of any open sourced components included in the Saudi Contact Book Apps).</p>"+
"<p>The license does not allow You to use Saudi Contact Book name, trademarks or other commercial symbols. All rights and licenses not expressly granted to You under these Terms shall be retained by Saudi Contact Book.</p>"+
"<p>In case You wish to use the Saudi Contact Book Apps as a part of Your own application or modify the Saudi Contact Book Apps, a separate agreement with Saudi Contact Book is required.</p>"+
"<h2>No Warranty</h2>"+
"<p>TO THE MAXIMUM EXTENT PERMITTED BY APPLICABLE LAW Saudi Contact Book MAKES NO WARRANTY OR REPRESENTATION, EITHER EXPRESSED OR IMPLIED WITH RESPECT TO THE SERVICES, THEIR QUALITY, PERFORMANCE, MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE OR NON-INFRINGEMENT OF THIRD PARTY RIGHTS. AS A RESULT, THE SERVICES ARE PROVIDED \"AS IS\" AND YOU ARE ASSUMING THE ENTIRE RISK AS TO THEIR QUALITY AND PERFORMANCE.</p>"+
"You understand and acknowledge that Saudi Contact Book will not be liable for network-related problems attributable to the operation of the Services and that network configuration changes may affect the Services performance."+
"<p>Saudi Contact Book makes no representation that the Services are available for use in any particular location. To the extent You choose to access the Services, You do so at Your own initiative and are responsible for compliance with any applicable laws, including but not limited to applicable local laws.</p>"+
"<h2>Limitation of Liability</h2>"+
"<p>TO THE EXTENT NOT PROHIBITED BY LAW, YOU EXPRESSLY AGREE THAT Saudi Contact Book SHALL IN NO EVENT BE LIABLE FOR ANY DIRECT, INDIRECT, SPECIAL, INCIDENTAL, CONSEQUENTIAL OR EXEMPLARY DAMAGES, INCLUDING BUT NOT LIMITED TO DAMAGES FOR LOSS OF PROFITS, DATA AND GOODWILL, ARISING OUT OF THE USE OR INABILITY TO USE THE SERVICES OR THE CONTENT, even if advised of the possibility of such damages. In particular, and without limitation, Saudi Contact Book shall have no liability for any information stored or processed within the Services, including the costs of recovering such information. Your only right or remedy with respect to any problems or dissatisfaction with the Services, is to uninstall the Saudi Contact Book Applications and cease use of the Services.</p>"+
"<p>Saudi Contact Book SHALL NOT BE LIABLE FOR THE VALIDITY AND CORRECTNESS OF THE CONTENT PROVIDED THROUGH AND IN CONNECTION WITH USE OF THE SERVICES. ANY USE OF THE INFORMATION OBTAINED THROUGH THE USE OF THE SERVICES SHALL BE DONE AT YOUR OWN DISCRETION AND RISK.</p>"+
"<p>Saudi Contact Book controls and monitors Content made available by the Users via the Services, but can nevertheless not guarantee its origin and correctness. Therefore, You accept that You via the Services may be exposed to information that is erroneous or otherwise objectionable. Saudi Contact Book shall not be liable for the Content and other information disseminated or delivered through or in connection with the Services. You agree that You shall bear all risks associated with the use of such information.</p>"+
"<p>If You have any additional questions about Saudi Contact Book Terms of Service or want to make a request regarding certain information, You are encouraged to contact Saudi Contact Book.</p>"+
"<h2>Support</h2>"+
"<p>Saudi Contact Book strives to provide adequate and efficient technical support, upgrades and updates for the Services. Saudi Contact Book shall not, however, be under any obligation to provide support or maintenance for the Services under these Terms and reserves the right to limit the support, upgrades and updates provided from time to time.</p>"+
"<h2>Termination</h2>"+
"<p>Your right to use the Services continues until these Terms are terminated. Saudi Contact Book may terminate them and Your use of the Services at any time. You may terminate them at any time by uninstalling the Saudi Contact Book Apps and ceasing the use of the Services. These Terms will automatically terminate if You fail substantially to comply with them. Upon any termination, You agree to stop using the Services. Upon termination by You, or by Saudi Contact Book due to Your breach of these Terms, You will not be refunded any part of the Services, license fees or other prepaid fees, if any. Upon termination by Saudi Contact Book without cause, You will be refunded such prepaid fees following a written request by Yourself, provided a receipt for such fees and a clear payment instruction are included.</p>"+
"<p>Any prepaid fees for the Services are connected to the User device as well as its phone number. Therefore, if You change device or its SIM-card, You cannot transfer the balance to a new device or SIM-card and no refund will be available in such cases. Saudi Contact Book reserves the right, at its own discretion, to remove any remaining balance resulting from prepaid fees without any right of refund.</p>"+
"<p>Provisions of sections No Warranty, Limitation of Liability, and Termination shall survive any termination of these Terms.</p>"+
"<h2>Assignability</h2>"+
"<p>Saudi Contact Book reserves the right, at its own discretion, to freely assign and transfer the rights and duties under these Terms to any third party.</p>"+
"<h2>Additional and Changed Terms</h2>"+
"<p>As Saudi Contact Book provides global Services, additional Terms of Services may apply to Users in certain jurisdictions and will in such cases be made available in appendices hereto.</p>"+
"<p>Saudi Contact Book reserves the right to modify the Services and these Terms at any time by providing revised Terms to the User or by publishing the revised Terms within the Services. In case of material changes, the User shall always be notified thereof via publication on the Saudi Contact Book website and provided the option to immediately terminate the Services. The revised Terms shall become effective upon such publishing or notification to the User. You will always find the latest version of these Terms at www.contactbook.example</p>")) ;
	}
}
