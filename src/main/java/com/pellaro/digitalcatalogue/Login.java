package com.pellaro.digitalcatalogue;

import androidx.appcompat.app.AppCompatActivity;

public class Login extends AppCompatActivity {
}
