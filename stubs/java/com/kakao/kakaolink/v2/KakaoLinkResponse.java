// STAND-IN for the old Kakao SDK's KakaoLink response (no registry serves that SDK).
package com.kakao.kakaolink.v2;

public class KakaoLinkResponse {
}
